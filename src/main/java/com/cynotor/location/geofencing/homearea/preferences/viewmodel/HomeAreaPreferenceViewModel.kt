package com.cynotor.location.geofencing.homearea.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.android.gms.maps.model.LatLng
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.withInitialValue
import com.cynotor.location.geofencing.homearea.preferences.data.model.FenceModel
import com.cynotor.location.geofencing.homearea.preferences.data.model.TitleAndDescriptionModel
import com.cynotor.location.geofencing.homearea.preferences.domain.FormatHomeAreaTitleAndDescriptionUseCase
import com.cynotor.location.geofencing.homearea.preferences.domain.HomeAreaPreferenceInteractor
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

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

    private val _isLoading = MutableLiveData<Boolean>().withInitialValue(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorDuringSaving = MutableLiveData<Any>()

    private val _savingFinished = MutableLiveData<Any>()

}
