/*
 * Holds the Alexa linking state for the settings web view and passes installation error and
 * navigation requests on to a wrapped DeviceInstallationViewModel. When bindDisposables runs, it
 * subscribes to the repository's linking status on the io scheduler. It posts REFRESHING on
 * subscribe, then LINKED or UNLINKED, or ERROR after the failure is tracked and logged. Observers
 * read the result through getAlexaState, and the subscription is owned by the dispose bag the
 * caller passes in.
 */
package com.cynotor.home.settings.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.domain.model.AlexaAnalyticsErrorType
import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import com.cynotor.assistant.alexa.ui.state.AlexaSettingsUiState
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.installation.ui.register.NavigationRequestHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SettingsWebViewViewModel(
    private val alexaRepository: AlexaRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val deviceInstallationViewModel: DeviceInstallationViewModel
) : LifecycleViewModel(), DeviceInstallationViewModel {
    private val _alexaState: MutableLiveData<AlexaSettingsUiState>

    init {
        val _alexaState = MutableLiveData<AlexaSettingsUiState>();
        this._alexaState = _alexaState;
    }

    fun getAlexaState(): LiveData<AlexaSettingsUiState> {
        return _alexaState;
    }

    /**
     * Logs a Shown event in the app-to-app linking category, carrying errorType and error as
     * string parameters.
     */
    fun trackLinkingError(error: String, errorType: AlexaAnalyticsErrorType) {
        analyticsRepository.logEventWithParameters(AnalyticsEventAction.Shown, AnalyticsCategoriesEnum.APP_TO_APP_LINKING, null,
                null, mapOf("errorType" to AnalyticsValue.StringAnalyticsValue(errorType.value), "error" to AnalyticsValue.StringAnalyticsValue(error)).toList());
    }

    private fun markRefreshing() {
        _alexaState.postValue(AlexaSettingsUiState.REFRESHING);
    }

    private fun updateLinkedState(linked: Boolean) {
        _alexaState.postValue(if (linked) AlexaSettingsUiState.LINKED else AlexaSettingsUiState.UNLINKED);
    }

    /**
     * A throwable with no message falls back to a fixed text, so the tracked error parameter is
     * never null.
     */
    private fun onLinkingError(error: Throwable) {
        val message = error.message ?: "Could not check Alexa linking status";
        trackLinkingError(message, AlexaAnalyticsErrorType.LINKING_STATUS);
        Snitcher.getInstance().logError("Could not check Alexa linking status", error);
        _alexaState.postValue(AlexaSettingsUiState.ERROR);
    }

    override fun getErrorMessage(): LiveData<EventWithData<Throwable>> {
        return deviceInstallationViewModel.getErrorMessage();
    }

    override fun getNavigationRequestHandler(): NavigationRequestHandler {
        return deviceInstallationViewModel.getNavigationRequestHandler();
    }

    /**
     * Super runs first so the base class binds its own work, and each call starts a fresh
     * linking-status fetch that lasts until the bag is disposed.
     */
    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag);
        // No observeOn follows, so the result callbacks run on an io thread, which is why state
        // changes use postValue; doOnSubscribe posts REFRESHING before the fetch starts.
        alexaRepository.getLinkingStatus().subscribeOn(Schedulers.io()).doOnSubscribe {
            markRefreshing();
        }.subscribe({ linked ->
            updateLinkedState(linked);
        }, { error ->
            onLinkingError(error);
        }).addTo(disposeBag);
    }
}
