/*
 * Drives the app-to-app Alexa account linking flow and exposes its progress as a
 * LinkingAlexaScreenState for the bottom sheet. startLinking saves a fresh anti-forgery state, and
 * the app is re-entered through intents that handleIntent routes by their data string. A first
 * redirect with a valid state and a code stores the Alexa code and emits an authorize URL. A
 * second redirect whose state matches the saved authorization data triggers the repository link
 * with both codes. Link and unlink run on the IO scheduler and report only through postValue,
 * sending failures to analytics and the crash logger.
 */
package com.cynotor.assistant.alexa.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.domain.model.AlexaAnalyticsErrorType
import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import com.cynotor.assistant.alexa.domain.usecase.GenerateAlexaRequestStateUseCase
import com.cynotor.assistant.alexa.domain.usecase.StartAlexaLinkingUseCase
import com.cynotor.assistant.alexa.domain.usecase.ValidateAlexaRequestStateUseCase
import com.cynotor.assistant.alexa.ui.composable.LinkingAlexaScreenState
import com.cynotor.auth.domain.model.AuthorizationData
import com.cynotor.auth.domain.usecase.BuildAuthenticationUrlUseCase
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.withInitialValue
import com.cynotor.home.settings.ui.SettingsRouter
import com.cynotor.login.domain.repository.AuthorizationDataRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class AlexaBottomSheetViewModel(
    private val startAlexaLinkingUseCase: StartAlexaLinkingUseCase,
    private val alexaRepository: AlexaRepository,
    private val settingsRouter: SettingsRouter,
    private val analyticsRepository: AnalyticsRepository,
    private val generateAlexaRequestStateUseCase: GenerateAlexaRequestStateUseCase,
    private val validateAlexaRequestStateUseCase: ValidateAlexaRequestStateUseCase,
    private val buildAuthenticationUrlUseCase: BuildAuthenticationUrlUseCase,
    private val authorizationDataRepository: AuthorizationDataRepository,
) : LifecycleViewModel() {

    /**
     * When set, showBottomSheet re-posts this as the linking state before opening the sheet.
     */
    private var _linkingStatusState: LinkingAlexaScreenState? = null

    private val _showAlexaBottomSheetEvent = MutableLiveData<Event>()

    /**
     * Seeds _linkingState and stands in whenever it has no value yet.
     */
    private val defaultFallbackLinkingState = LinkingAlexaScreenState.UNLINKED

    private val _linkingState: MutableLiveData<LinkingAlexaScreenState> =
        MutableLiveData<LinkingAlexaScreenState>().withInitialValue(defaultFallbackLinkingState)
    val linkingState: LiveData<LinkingAlexaScreenState>
        get() = _linkingState

    val showAlexaBottomSheetEvent: LiveData<Event>
        get() = _showAlexaBottomSheetEvent

    /**
     * Set with value rather than postValue, so it is delivered at once and must be set from the
     * main thread.
     */
    private val _authorizeEvent: MutableLiveData<EventWithData<String>> = MutableLiveData()
    val authorizeEvent: MutableLiveData<EventWithData<String>> = _authorizeEvent

    /**
     * Handles the first redirect. Nothing is posted unless the state parameter passes
     * isValidState; then an error wins over a code, and a redirect with neither is ignored.
     */
    private fun handleAppLinkIntent(intent: Intent) {
        val intentData: Uri? = intent.data
        if (intentData != null) {
            val state = intentData.getQueryParameter("state")
            val error = intentData.getQueryParameter("error")
            val errorDescription = intentData.getQueryParameter("error_description")
            val code = intentData.getQueryParameter("code")
            // Only accept responses carrying the anti-forgery state generated for this request
            if (isValidState(state)) {
                // Captured here so that an error can wrap the state the screen showed when the
                // redirect arrived.
                val currentState = _linkingState.value ?: defaultFallbackLinkingState
                if (error != null) {
                    handleLinkingError(error, errorDescription, currentState)
                } else if (code != null) {
                    onAuthorizationCodeReceived(code)
                }
            }
        }
    }

    /**
     * A missing state never reaches the use case and counts as invalid.
     */
    fun isValidState(antiForgeryState: String?): Boolean {
        if (antiForgeryState == null) return false
        return validateAlexaRequestStateUseCase.isValidState(antiForgeryState)
    }

    private fun handleLinkingError(
        error: String,
        errorReason: String?,
        currentState: LinkingAlexaScreenState
    ) {
        // A user cancel only resets to UNLINKED, with no analytics or crash report.
        if (error == "access_denied") {
            _linkingState.postValue(LinkingAlexaScreenState.UNLINKED)
        } else {
            // For example, error "server_error" with no description is tracked as "server_error:
            // null".
            trackLinkingError("$error: $errorReason", AlexaAnalyticsErrorType.LINK_STATE_VALIDATION)
            Snitcher.getInstance().logException("Could not parse Alexa App Intent", Exception(errorReason))
            _linkingState.postValue(LinkingAlexaScreenState.ERROR(currentState))
        }
    }

    /**
     * Being in the companion object, the code is shared by every instance of this class.
     */
    companion object {
        // Code returned by the Alexa app, kept until the account linking request is sent
        private var alexaCode: String = ""
    }

    /**
     * Handles the second redirect. Any error is handled before the state is looked at, and a code
     * is used only when its state equals the clientGeneratedState saved in
     * onAuthorizationCodeReceived.
     */
    private fun handleAppLinkErrorIntent(intent: Intent) {
        val intentData: Uri? = intent.data
        if (intentData != null) {
            val error = intentData.getQueryParameter("error")
            val errorDescription = intentData.getQueryParameter("error_description")
            val returnedCode = intentData.getQueryParameter("code")
            val returnedState = intentData.getQueryParameter("state")
            val currentState = _linkingState.value ?: defaultFallbackLinkingState
            if (error != null) {
                handleLinkingError(error, errorDescription, currentState)
            } else if (returnedCode != null && isExpectedAuthorizationState(returnedState)) {
                link(returnedCode, currentState)
            }
        }
    }

    private fun isExpectedAuthorizationState(returnedState: String?): Boolean {
        val expectedState = authorizationDataRepository.getAuthorizationData()?.clientGeneratedState
        // False when the state is missing, because a null returnedState never matches, even if no
        // authorization data was saved.
        return returnedState != null && returnedState == expectedState
    }

    /**
     * Matches any data string containing alexa, so both kinds of redirect pass; intents without
     * data do not.
     */
    fun isAlexaIntent(intent: Intent): Boolean {
        val intentData: String? = intent.dataString
        return intentData != null && intentData.contains("alexa")
    }

    /**
     * True for any non-null data without alexa-oauth. Everything else, including intents with no
     * data, goes to handleAppLinkErrorIntent, which ignores the data-less ones.
     */
    private fun isAppLinkIntent(intent: Intent): Boolean {
        val intentData: String? = intent.dataString
        return intentData != null && !intentData.contains("alexa-oauth")
    }

    fun startLinking(context: Context) {
        // LINKING is posted before the state is created, so the sheet shows progress while the
        // Alexa app opens.
        _linkingState.postValue(LinkingAlexaScreenState.LINKING)
        // This saved value is what isValidState later checks against the state returned by the
        // Alexa app.
        val state = generateAlexaRequestStateUseCase.createAndSaveState()
        startAlexaLinkingUseCase.startLinking(context, state)
    }

    fun openSettings(context: Context) {
        settingsRouter.openAlexaAppOrStore(context)
    }

    fun handleIntent(intent: Intent) {
        if (isAppLinkIntent(intent)) {
            handleAppLinkIntent(intent)
        } else {
            handleAppLinkErrorIntent(intent)
        }
    }

    /**
     * The code is stored before anything else so link can send it later. The rest runs only when
     * disposeBag is non-null.
     */
    private fun onAuthorizationCodeReceived(returnedCode: String) {
        alexaCode = returnedCode
        disposeBag?.let {
            val authorizationData: AuthorizationData =
                buildAuthenticationUrlUseCase.buildAuthorizationData()
            // The authorize URL goes out before the data is saved. The data must be stored before
            // the second redirect, which reads its state, PKCE verifier and redirect URL.
            _authorizeEvent.value = EventWithData(payload = authorizationData.authorizeUrl)
            authorizationDataRepository.saveAuthorizationData(authorizationData)
        }
    }

    private fun link(
        returnedCode: String,
        currentState: LinkingAlexaScreenState
    ) {
        // Nothing happens when disposeBag or the saved authorization data is null. Adding the
        // subscription to the bag ties its lifetime to it.
        disposeBag?.let { compositeDisposable ->
            val authorizationData = authorizationDataRepository.getAuthorizationData()
            authorizationData?.let {
                // Sends both codes: alexaCode from the first redirect and returnedCode from the
                // second, together with the PKCE verifier and redirect URL saved alongside the authorize
                // URL.
                alexaRepository.link(
                    alexaCode,
                    returnedCode,
                    pckeVerifier = authorizationData.pkceCodePair.codeVerifier,
                    redirectUri = authorizationData.redirectUrl,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe { onLinkStarted() }
                    .subscribe(
                        { onLinkCompleted() },
                        { onLinkFailed(currentState, it) },
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    fun showBottomSheet() {
        // The stored state is posted before the show event, so the sheet opens with it.
        _linkingStatusState?.let { _linkingState.postValue(it) }
        _showAlexaBottomSheetEvent.postValue(Event())
    }

    fun unlinkAccount() {
        // Follows the same pattern as link: UNLINKING on subscribe, UNLINKED on success, and the
        // subscription is kept in the bag.
        disposeBag?.let { disposable ->
            alexaRepository
                .unlink()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { onUnlinkStarted() }
                .subscribe(
                    { onUnlinkCompleted() },
                    { error -> onUnlinkFailed(error) },
                )
                .addTo(disposable)
        }
    }

    private fun onLinkStarted() {
        _linkingState.postValue(LinkingAlexaScreenState.LINKING)
    }

    private fun onLinkCompleted() {
        _linkingState.postValue(LinkingAlexaScreenState.LINKED)
    }

    /**
     * A throwable without a message falls back to fixed text. The ERROR wraps the state that link
     * captured when the redirect arrived.
     */
    private fun onLinkFailed(state: LinkingAlexaScreenState, error: Throwable) {
        trackLinkingError(
            error.message ?: "Could not perform Alexa linking",
            AlexaAnalyticsErrorType.LINK_TGA
        )
        Snitcher.getInstance().logException("Could not perform Alexa linking", error)
        _linkingState.postValue(LinkingAlexaScreenState.ERROR(state))
    }

    private fun onUnlinkStarted() {
        _linkingState.postValue(LinkingAlexaScreenState.UNLINKING)
    }

    private fun onUnlinkCompleted() {
        _linkingState.postValue(LinkingAlexaScreenState.UNLINKED)
    }

    private fun onUnlinkFailed(error: Throwable) {
        trackLinkingError(
            error.message ?: "Could not perform Alexa unlinking",
            AlexaAnalyticsErrorType.UNLINK
        )
        Snitcher.getInstance().logException("Could not perform Alexa unlinking", error)
        // A failed unlink always wraps LINKED, whatever state was shown before.
        _linkingState.postValue(LinkingAlexaScreenState.ERROR(LinkingAlexaScreenState.LINKED))
    }

    /**
     * Logs a Shown event in the APP_TO_APP_LINKING category, with the error type value and the
     * message as string parameters.
     */
    private fun trackLinkingError(error: String, errorType: AlexaAnalyticsErrorType) {
        analyticsRepository.logEventWithParameters(
            AnalyticsEventAction.Shown,
            AnalyticsCategoriesEnum.APP_TO_APP_LINKING,
            null,
            null,
            listOf(
                "errorType" to AnalyticsValue.StringAnalyticsValue(errorType.value),
                "error" to AnalyticsValue.StringAnalyticsValue(error),
            )
        )
    }
}
