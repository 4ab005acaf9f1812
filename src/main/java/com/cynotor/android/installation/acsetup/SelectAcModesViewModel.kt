/*
 * Holds the state of the AC mode selection screen: it loads the modes an installation supports,
 * exposes show and selected observable flags per mode for data binding, and sends the selection
 * back when the user proceeds. The fetch starts from bindDisposables and fills the flags through
 * applyAvailableModes, and the toggles flip the selected flags. saveSelectedModes rebuilds a mode
 * list from those flags and posts proceedNextEvent on success. Both requests route
 * InstallationMappedException failures, and events from the retry handler, into the single
 * showServerError stream; other failures are only logged. showLoading is set true before each
 * request and false when it ends.
 */
package com.cynotor.android.installation.acsetup

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cynotor.acinstallation.data.api.ACInstallationApiService
import com.cynotor.android.rest.model.installation.AvailableAcModesEntity
import com.cynotor.android.rest.model.installation.ModeEnum
import com.cynotor.android.rest.model.installation.SelectedAcModesEntity
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.mapErrors
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.RequestErrorLogger
import com.cynotor.installation.data.exception.InstallationMappedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SelectAcModesViewModel (private val homeId: Int, private val installationId: Int,
                              private val acInstallationApiService: ACInstallationApiService
) : LifecycleViewModel() {

    val showCoolMode = ObservableField<Boolean>()
    val coolModeSelected = ObservableField<Boolean>()
    /**
     * applyAvailableModes sets this to false, and cool is the only mode with such a flag; its
     * selected flag is forced to true.
     */
    val coolModeSelectionEnabled = ObservableField<Boolean>()

    val showHeatMode = ObservableField<Boolean>()
    val heatModeSelected = ObservableField<Boolean>()

    val showDryMode = ObservableField<Boolean>()
    val dryModeSelected = ObservableField<Boolean>()

    val showFanMode = ObservableField<Boolean>()
    val fanModeSelected = ObservableField<Boolean>()

    val showAutoMode = ObservableField<Boolean>()
    val autoModeSelected = ObservableField<Boolean>()

    val showLoading = MutableLiveData<Boolean>()

    private val _showServerError = MutableLiveData<EventWithData<ErrorWithOptionalCallback>>()
    /**
     * Merges the private API-error stream with the retry handler's error events so the activity
     * observes a single LiveData; a MediatorLiveData only watches its sources while it has an
     * active observer.
     */
    val showServerError = MediatorLiveData<EventWithData<ErrorWithOptionalCallback>>()

    val proceedNextEvent = MutableLiveData<Event>()

    private val errorHandler = LiveDataAsyncRetryErrorHandler()

    init {
        showServerError.addSource(_showServerError, Observer(::postServerError))
        showServerError.addSource(errorHandler.errorEvent, Observer(::postRetryServerError))
    }

    // ── Server error (errors from the API calls) ──────────────────────────────

    private fun postServerError(error: EventWithData<ErrorWithOptionalCallback>) {
        showServerError.value = error
    }

    // ── Server error (errors reported by the retry error handler) ─────────────

    private fun postRetryServerError(error: EventWithData<ErrorWithOptionalCallback>) {
        showServerError.value = error
    }

    // ── Fetch available modes ──────────────────────────────────────────────────

    fun fetchAvailableModes(disposeBag: CompositeDisposable) {
        // Errors are mapped to installation exceptions before retrySingle sees them. The loading
        // flag is raised on subscription and cleared in doFinally, which runs on success, on error
        // and on disposal.
        acInstallationApiService.getAvailableAcModes(homeId, installationId)
            .mapErrors(InstallationErrorsMapper)
            .retrySingle(errorHandler)
            .doOnSubscribe(::showLoadingOnSubscribe)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(::hideLoadingAfterFetch)
            .subscribe(::onFetchSuccess, ::onFetchError)
            .addTo(disposeBag)
    }

    private fun onFetchSuccess(entity: AvailableAcModesEntity) {
        applyAvailableModes(entity.availableAcModes)
    }

    private fun onFetchError(e: Throwable) {
        // Only mapped errors reach the user. Anything else is logged with the endpoint name,
        // applyAvailableModes never runs, and the mode flags stay unset.
        if (e is InstallationMappedException) {
            _showServerError.postValue(EventWithData(ErrorWithOptionalCallback(e, null, null)))
        } else {
            RequestErrorLogger.logRequestError("AcInstallationApiService.getAvailableAcModes", SelectAcModesViewModel::class.java.name, e)
        }
    }

    private fun showLoadingOnSubscribe(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        showLoading.postValue(true)
    }

    private fun hideLoadingAfterFetch() {
        showLoading.postValue(false)
    }

    /**
     * Example: availableModes = [HEAT, FAN] shows and preselects heat and fan and hides and
     * deselects dry and auto. Cool is shown and selected whatever the list holds, and the order of
     * the list or duplicates in it make no difference.
     */
    fun applyAvailableModes(availableModes: List<ModeEnum>) {
        // Cool mode is always shown and selected, and cannot be deselected
        showCoolMode.set(true)
        coolModeSelectionEnabled.set(false)
        coolModeSelected.set(true)

        showHeatMode.set(availableModes.contains(ModeEnum.HEAT))
        heatModeSelected.set(availableModes.contains(ModeEnum.HEAT))

        showDryMode.set(availableModes.contains(ModeEnum.DRY))
        dryModeSelected.set(availableModes.contains(ModeEnum.DRY))

        showFanMode.set(availableModes.contains(ModeEnum.FAN))
        fanModeSelected.set(availableModes.contains(ModeEnum.FAN))

        showAutoMode.set(availableModes.contains(ModeEnum.AUTO))
        autoModeSelected.set(availableModes.contains(ModeEnum.AUTO))
    }

    // ── Save selected modes ────────────────────────────────────────────────────

    fun saveSelectedModes() {
        // The list is built in the fixed order COOL, HEAT, DRY, FAN, AUTO from the selected flags,
        // and a null flag counts as unselected. Example: after the fetch above and a tap that
        // clears fan, the request carries [COOL, HEAT].
        val selectedModes = mutableListOf<ModeEnum>()
        if(coolModeSelected.get() == true)
            selectedModes.add(ModeEnum.COOL)
        if(heatModeSelected.get() == true)
            selectedModes.add(ModeEnum.HEAT)
        if(dryModeSelected.get() == true)
            selectedModes.add(ModeEnum.DRY)
        if(fanModeSelected.get() == true)
            selectedModes.add(ModeEnum.FAN)
        if(autoModeSelected.get() == true)
            selectedModes.add(ModeEnum.AUTO)

        showLoading.postValue(true)
        // This is the inherited disposeBag property; the request is only sent while it is
        // non-null, and the subscription is tied to that bag.
        disposeBag?.let { disposeBag ->
            disposeBag.add(
                acInstallationApiService.selectAcModes(
                    homeId,
                    installationId,
                    SelectedAcModesEntity(selectedModes)
                )
                    .mapErrors(InstallationErrorsMapper)
                    .retrySingle(errorHandler)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(::hideLoadingAfterSave)
                    .subscribe({ emitProceedEvent() }, ::onSaveError)
            )
        }
    }

    private fun hideLoadingAfterSave() {
        showLoading.postValue(false)
    }

    private fun emitProceedEvent() {
        proceedNextEvent.postValue(Event())
    }

    private fun onSaveError(e: Throwable) {
        if (e is InstallationMappedException) {
            _showServerError.postValue(EventWithData(ErrorWithOptionalCallback(e, null, null)))
        } else {
            RequestErrorLogger.logRequestError("AcInstallationApiService.selectAcModes", SelectAcModesViewModel::class.java.name, e)
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        // The base implementation runs first and the fetch is then bound to the same bag, so each
        // call starts a new fetch.
        super.bindDisposables(disposeBag)
        fetchAvailableModes(disposeBag)
    }

    fun toggleCoolMode() {
        // A null flag is treated as false, so a toggle before any fetch selects the mode; the
        // other toggles below behave the same way.
        coolModeSelected.set(!(coolModeSelected.get() ?: false))
    }

    fun toggleHeatMode() {
        heatModeSelected.set(!(heatModeSelected.get() ?: false))
    }

    fun toggleDryMode() {
        dryModeSelected.set(!(dryModeSelected.get() ?: false))
    }

    fun toggleFanMode() {
        fanModeSelected.set(!(fanModeSelected.get() ?: false))
    }

    fun toggleAutoMode() {
        autoModeSelected.set(!(autoModeSelected.get() ?: false))
    }
}
