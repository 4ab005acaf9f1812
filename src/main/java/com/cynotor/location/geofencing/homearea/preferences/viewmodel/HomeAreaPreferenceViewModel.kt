package com.cynotor.location.geofencing.homearea.preferences.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.android.gms.maps.model.LatLng
import com.cynotor.common.domain.model.Event
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.withInitialValue
import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.data.model.TitleAndDescriptionModel
import com.cynotor.location.geofencing.homearea.preferences.domain.FormatHomeAreaTitleAndDescriptionUseCase
import com.cynotor.location.geofencing.homearea.preferences.domain.HomeAreaPreferenceInteractor
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class HomeAreaPreferenceViewModel(
    private val homeAreaPreferenceInteractor: HomeAreaPreferenceInteractor,
    private val formatHomeAreaTitleAndDescription: FormatHomeAreaTitleAndDescriptionUseCase
): LifecycleViewModel() {

    /**
     * With no stored fence, fall back to a zero-radius fence at 0,0 so savedFence is never null.
     */
    private var savedFence: FenceModel = homeAreaPreferenceInteractor.getFence()
        ?: FenceModel(LatLng(0.0, 0.0), 0f)

    // Fence
    private val _fence = MutableLiveData<FenceModel>()
    val fence: LiveData<FenceModel> = _fence

    // Unit
    private val _unit = MutableLiveData<DistanceUnit>().withInitialValue(homeAreaPreferenceInteractor.getDistanceUnit())
    val unit: LiveData<DistanceUnit> = _unit

    /**
     * While either fence or unit is null, an empty model is used; _fence starts with no value, so
     * title and description stay empty until a fence is set.
     */
    private val titleAndDescription: CombinedLiveData<FenceModel, DistanceUnit, TitleAndDescriptionModel> = CombinedLiveData(fence, unit) { fence: FenceModel?, unit: DistanceUnit? ->
        if (fence != null && unit != null) {
            formatHomeAreaTitleAndDescription.format(fence, unit)
        } else {
            TitleAndDescriptionModel()
        }
    }

    /**
     * Title and description both map the one combined source, so they always come from the same
     * fence and unit.
     */
    val title: LiveData<String> = titleAndDescription.map { it.title }
    val description: LiveData<String> = titleAndDescription.map { it.description }

    // Overlays
    private val _overlayEnabled = MutableLiveData<Boolean>().withInitialValue(false)
    val enabled: LiveData<Boolean> = _overlayEnabled

    private val _isLoading = MutableLiveData<Boolean>().withInitialValue(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorDuringSaving = MutableLiveData<Event>()
    val retryEvent: LiveData<Event> = _errorDuringSaving

    private val _savingFinished = MutableLiveData<Event>()
    val navigateBackEvent: LiveData<Event> = _savingFinished

    /**
     * Saving is offered once the fence differs from the saved one, and not while a save runs.
     */
    val saveEnabled: LiveData<Boolean> = CombinedLiveData(fence, isLoading) { fence: FenceModel?, loading: Boolean? ->
        fence != null && fence != savedFence && loading != true
    }

    /**
     * A save outlives the screen's stops, so it is only disposed when the view model is cleared.
     */
    private val saveDisposables = CompositeDisposable()

    /**
     * Called once the map has loaded: shows the fence being edited, at first the saved one, and
     * lets the user edit it.
     */
    fun initializeMap() {
        _fence.value = _fence.value ?: savedFence
        _overlayEnabled.value = true
    }

    /**
     * Turns the handle at [handlerLocation] into a radius around the saved home, kept within the
     * range allowed for the current unit. Only with [notifyViewModel] does the fence change.
     * @return The radius in meters.
     */
    fun updateFence(handlerLocation: LatLng, notifyViewModel: Boolean): Float {
        val center = savedFence.location
        val distance = FloatArray(1)
        Location.distanceBetween(center.latitude, center.longitude, handlerLocation.latitude, handlerLocation.longitude, distance)
        val unit = _unit.value ?: homeAreaPreferenceInteractor.getDistanceUnit()
        val radius = distance[0].coerceIn(homeAreaPreferenceInteractor.getAllowedDistanceRange(unit))
        if (notifyViewModel) {
            _fence.value = FenceModel(center, radius)
        }
        return radius
    }

    fun save() {
        val fence = _fence.value ?: return
        _isLoading.value = true
        homeAreaPreferenceInteractor.saveFence(fence)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                savedFence = fence
                _isLoading.value = false
                _savingFinished.value = Event()
            }, {
                _isLoading.value = false
                _errorDuringSaving.value = Event()
            })
            .addTo(saveDisposables)
    }

    /**
     * Gives up the unsaved change after a failed save.
     */
    fun cancel() {
        onResetFenceClick()
    }

    fun onResetFenceClick() {
        _fence.value = savedFence
    }

    fun onDistanceUnitClick() {
        val newUnit = if (_unit.value == DistanceUnit.METRIC) DistanceUnit.IMPERIAL else DistanceUnit.METRIC
        homeAreaPreferenceInteractor.saveDistanceUnit(newUnit)
        _unit.value = newUnit
    }

    override fun onCleared() {
        saveDisposables.clear()
        super.onCleared()
    }
}
