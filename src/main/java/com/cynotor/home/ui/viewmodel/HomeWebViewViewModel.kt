/*
 * Shows the Alexa linking status for the home web view and forwards DeviceInstallationViewModel
 * members to the injected instance. When bindDisposables runs, homes that are not isLineX start a
 * linking-status request on the IO scheduler. The request sets REFRESHING on subscribe, then maps
 * the result on the main thread to LINKED or UNLINKED. On failure the error is sent to analytics,
 * reported to Snitcher and shown as ERROR.
 */
package com.cynotor.home.ui.viewmodel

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
import com.cynotor.common.domain.model.home.isLineX
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.home.settings.ui.viewmodel.DeviceInstallationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Kotlin class delegation forwards every DeviceInstallationViewModel member to the
 * constructor-supplied instance.
 */
class HomeWebViewViewModel(
    private val alexaRepository: AlexaRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val deviceInstallationViewModel: DeviceInstallationViewModel,
    private val selectedHomeRepository: SelectedHomeRepository,
) : LifecycleViewModel(), DeviceInstallationViewModel by deviceInstallationViewModel {

    /**
     * Only this class writes the mutable backing field, while observers see the read-only
     * alexaState.
     */
    private val _alexaState = MutableLiveData<AlexaSettingsUiState>()
    val alexaState: LiveData<AlexaSettingsUiState> = _alexaState

    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)

        // The linking status is not checked for these homes
        if (selectedHomeRepository.selectedHome?.isLineX == true) {
            // The return comes after super.bindDisposables, so the base bindings still run, but
            // alexaState never receives a value for these homes. A null selected home does not
            // return here.
            return
        }

        alexaRepository.getLinkingStatus()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _alexaState.value = AlexaSettingsUiState.REFRESHING }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { linked -> updateAlexaLinkState(linked) },
                { error -> handleAlexaStatusError(error) }
            )
            .addTo(disposeBag)
    }

    private fun updateAlexaLinkState(linked: Boolean) {
        _alexaState.value = if (linked) {
            AlexaSettingsUiState.LINKED
        } else {
            AlexaSettingsUiState.UNLINKED
        }
    }

    private fun handleAlexaStatusError(e: Throwable) {
        // When the throwable has no message, the fixed text is sent instead.
        trackAlexaLinkingError(
            error = e.message ?: "Could not check Alexa linking status",
            errorType = AlexaAnalyticsErrorType.LINKING_STATUS
        )
        Snitcher.getInstance().logException("Could not check Alexa linking status", e)
        // ERROR is set after both reports, so observers see it last.
        _alexaState.value = AlexaSettingsUiState.ERROR
    }

    /**
     * This method is public, so callers other than the status check can record linking errors.
     * Each call logs one Shown event in the APP_TO_APP_LINKING category, with errorType and error
     * as string parameters and the two middle arguments passed as null.
     */
    fun trackAlexaLinkingError(error: String, errorType: AlexaAnalyticsErrorType) {
        analyticsRepository.logEventWithParameters(
            AnalyticsEventAction.Shown,
            AnalyticsCategoriesEnum.APP_TO_APP_LINKING,
            null,
            null,
            listOf(
                "errorType" to AnalyticsValue.StringAnalyticsValue(errorType.value),
                "error" to AnalyticsValue.StringAnalyticsValue(error)
            )
        )
    }
}
