/*
 * Drives the infrared command-matching step of an air-conditioner installation as a small state
 * machine that publishes each screen as a ViewState value. From the explanation screen, the button
 * starts a recording on the server. The status is then polled once a second while it is
 * IN_PROGRESS. A FINISHED status with matched command sets shows a received screen, which turns
 * into a success screen after three seconds; its button confirms the result and emits a finish
 * event. A FAILED status or an empty match shows a retry screen, and after three failures of the
 * same kind a fallback screen. Every request maps its errors through InstallationErrorsMapper and
 * retries through one shared error handler, and the view triggers the current screen's action
 * through performButtonClick.
 */
package com.cynotor.android.installation.ir_matching

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.R
import com.cynotor.acinstallation.data.api.ACInstallationApiService
import com.cynotor.android.installation.InstallationProcessController
import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import com.cynotor.android.rest.model.installation.IrRecognitionStatusEntity
import com.cynotor.android.utils.UserConfig
import com.cynotor.common.domain.errorhandler.ErrorWithOptionalCallback
import com.cynotor.common.domain.errorhandler.InstallationErrorsMapper
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.errorhandler.retryCompletable
import com.cynotor.common.domain.errorhandler.retrySingle
import com.cynotor.common.domain.errorhandler.mapCompletableErrors
import com.cynotor.common.domain.errorhandler.mapErrors
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.RequestErrorLogger
import com.cynotor.common.util.withInitialValue
import com.cynotor.installation.data.exception.InstallationMappedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private const val MAX_ATTEMPTS = 3

/**
 * Request callbacks can call setValue, which LiveData permits only on the main thread, because
 * every request chain observes on AndroidSchedulers.mainThread() before its callbacks run.
 */
class IrRecognitionViewModel(
    private val stringProvider: StringRepository,
    private val acInstallationApiService: ACInstallationApiService
) : LifecycleViewModel() {
    /**
     * This is the current screen, and its onButtonClick is what performButtonClick runs, so
     * replacing this value also replaces what the proceed button does.
     */
    private val state = MutableLiveData<ViewState>()
    /**
     * Starts true. It is set to false while a start or confirm request is in flight, and back to
     * true by resetState, the success screen, a finished status or a failed status.
     */
    private val enableNextButton = MutableLiveData<Boolean>()
        .withInitialValue(true)
    /**
     * One handler is shared by all three requests, and its errorEvent is merged into
     * showServerError in init.
     */
    private val errorHandler = LiveDataAsyncRetryErrorHandler()
    /**
     * _showServerError carries the mapped failures raised in this class, while showServerError is
     * the only error stream exposed and merges these with the events from errorHandler.
     */
    private val _showServerError = MutableLiveData<EventWithData<ErrorWithOptionalCallback>>()
    private val showServerError = MediatorLiveData<EventWithData<ErrorWithOptionalCallback>>()
    /**
     * Receives the installation transition result once the confirm request succeeds.
     */
    private val finish = MutableLiveData<EventWithData<InstallationStateTransitionResult>>()
    /**
     * Carries the support link text when the contact-support button is pressed.
     */
    private val openLink = MutableLiveData<String>()
    /**
     * Holds the last status seen by handleRecognitionStatus and is readable from outside but set
     * only here. A null response is recorded as FAILED.
     */
    var recognitionState = IrRecognitionStatusEntity.StatusEnum.NOT_STARTED
        private set
    /**
     * Handler() with no arguments binds to the looper of the thread that constructs it. This
     * property must stay above init, because init reaches cancelPolling through resetState.
     */
    private val pollingHandler = Handler()
    /**
     * A single fixed Runnable lets removeCallbacks find and drop a pending poll before another is
     * posted.
     */
    private val pollingRunnable = Runnable {
        fetchRecognitionStatus()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so state,
     * enableNextButton and pollingHandler already exist here. The counters declared further down
     * are zeroed by resetState and then again by their own initializers.
     */
    init {
        showMatchingExplanation()
        // A MediatorLiveData observes its sources only while it has an active observer. Each
        // source simply copies its latest event through.
        showServerError.addSource(_showServerError) { error -> showServerError.value = error }
        showServerError.addSource(errorHandler.errorEvent) { error -> showServerError.value = error }
    }

    /**
     * This getter has no backing field, so the controller is looked up on every access and the job
     * id comes from whichever controller is current at request time.
     */
    val installationProcessController: InstallationProcessController
        get() = InstallationProcessController.getInstallationProcessController()


    /**
     * These count recordings that finished with no matched command set and recordings that failed.
     * Only resetState clears them, so retries from a failure screen keep adding up.
     */
    private var commandNotFoundCounter = 0
    private var signalNotFoundCounter = 0

    /**
     * Shows the waiting screen without a proceed button, then sends the first status request,
     * which starts polling if the server answers IN_PROGRESS.
     */
    fun showRecordingState() {
        state.setValue(
            ViewState(
                title = stringProvider.formatString(R.string.installation_sacc_setupAC_irCommandMatching_recording_recordingTitle),
                description = "",
                proceedButton = "",
                stateMessage = stringProvider.formatString(R.string.installation_sacc_setupAC_irCommandMatching_recording_activity_waitingLabel),
                illustration = R.drawable.ac_teach_power_button,
                showProceedButton = false,
                showDescription = false,
                onButtonClick = { }
            )
        )
        fetchRecognitionStatus()
    }

    /**
     * Reached three seconds after showSignalReceived, and its button confirms the recording.
     */
    fun showMatchingSuccess() {
        enableNextButton.setValue(true)
        state.setValue(
            ViewState(
                title = stringProvider.formatString(R.string.installation_sacc_setupAC_irCommandMatching_recording_matchingSuccessfulTitle),
                description = "",
                proceedButton = stringProvider.formatString(R.string.installation_sacc_setupAC_irCommandMatching_recording_confirmButton),
                stateMessage = "",
                illustration = R.drawable.ac_teach_complete,
                showProceedButton = true,
                showDescription = false,
                onButtonClick = { confirmRecognitionResult() }
            )
        )
    }

    /**
     * Sends one status request whose result goes to handleRecognitionStatus, and that may schedule
     * this method again through pollingRunnable. A mapped failure raises a server-error event
     * whose callback calls this method again; any other failure is only logged, which ends polling
     * without changing the screen.
     */
    fun fetchRecognitionStatus() {
        // A safe call evaluates its argument only when disposeBag is non-null, so with a null
        // disposeBag no request is sent at all.
        disposeBag?.add(
            acInstallationApiService.getIrRecognitionRecording(
                UserConfig.getHomeId(),
                installationProcessController.getAcInstallationJobId()
            )
                .mapErrors(InstallationErrorsMapper)
                .retrySingle(errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleRecognitionStatus(it) },
                    { e ->
                        if (e is InstallationMappedException) {
                            _showServerError.setValue(EventWithData(ErrorWithOptionalCallback(e, { fetchRecognitionStatus() }, null)))
                        } else {
                            // An unmapped error gives no feedback in the UI; only the call name,
                            // this class name and the exception are logged.
                            RequestErrorLogger.logRequestError(
                                "AcInstallationApiService.getIrRecognitionRecording",
                                IrRecognitionViewModel::class.java.name,
                                e
                            )
                        }
                    }
                )
        )
    }

    /**
     * Returns to the initial state by stopping polling, forgetting the last status, enabling the
     * next button and zeroing both failure counters.
     */
    private fun resetState() {
        cancelPolling()
        recognitionState = IrRecognitionStatusEntity.StatusEnum.NOT_STARTED
        enableNextButton.setValue(true)
        commandNotFoundCounter = 0
        signalNotFoundCounter = 0
    }

    /**
     * Disables the next button, asks the server to start recording and, on success, moves to the
     * recording screen, which begins polling. The explanation screen and both retry screens call
     * this.
     */
    fun startRecognitionRecording() {
        enableNextButton.setValue(false)
        // Errors are mapped before retryCompletable, so both the retry handler and the error
        // callback see mapped exceptions.
        disposeBag?.add(
            acInstallationApiService.startIrRecognitionRecording(
                UserConfig.getHomeId(),
                InstallationProcessController.getInstallationProcessController().getAcInstallationJobId()
            )
                .mapCompletableErrors(InstallationErrorsMapper)
                .retryCompletable(errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showRecordingState() },
                    { e ->
                        if (e is InstallationMappedException) {
                            // The retry callback reruns the whole start request, which disables
                            // the next button again.
                            _showServerError.setValue(
                                EventWithData(
                                    ErrorWithOptionalCallback(
                                        e,
                                        { startRecognitionRecording() },
                                        null
                                    )
                                )
                            )
                        } else {
                            RequestErrorLogger.logRequestError(
                                "AcInstallationApiService.startIrRecognitionRecording",
                                IrRecognitionViewModel::class.java.name,
                                e
                            )
                        }
                    }
                )
        )
    }

    /**
     * Drops only a pending poll. A request that was already sent still delivers its result to
     * handleRecognitionStatus, which can schedule another poll.
     */
    fun cancelPolling() {
        pollingHandler.removeCallbacks(pollingRunnable)
    }

    /**
     * Disables the next button and confirms the recording, then emits the returned transition
     * result on finish. The success screen and the teaching screen shown after repeated empty
     * matches both call this.
     */
    fun confirmRecognitionResult() {
        enableNextButton.setValue(false)
        disposeBag?.add(
            acInstallationApiService.confirmIrRecognitionRecording(
                UserConfig.getHomeId(),
                installationProcessController.getAcInstallationJobId()
            )
                .mapErrors(InstallationErrorsMapper)
                .retrySingle(errorHandler)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> finish.postValue(EventWithData(result)) },
                    { e ->
                        if (e is InstallationMappedException) {
                            // The retry callback sends the confirm request again.
                            _showServerError.setValue(
                                EventWithData(
                                    ErrorWithOptionalCallback(
                                        e,
                                        { confirmRecognitionResult() },
                                        null
                                    )
                                )
                            )
                        } else {
                            RequestErrorLogger.logRequestError(
                                "AcInstallationApiService.confirmIrRecognitionRecording",
                                IrRecognitionViewModel::class.java.name,
                                e
                            )
                        }
                    }
                )
        )
    }

    /**
     * These getters return the mutable holders themselves, so callers can also write to them.
     */
    fun getEnableNextButtonState(): MutableLiveData<Boolean> = enableNextButton

    fun getFinishState(): MutableLiveData<EventWithData<InstallationStateTransitionResult>> = finish

    fun getOpenLinkState(): MutableLiveData<String> = openLink

    fun getShowServerErrorState(): MediatorLiveData<EventWithData<ErrorWithOptionalCallback>> =
        showServerError

    fun getState(): MutableLiveData<ViewState> = state

    /**
     * A null entity is treated as FAILED, so FINISHED implies a non-null entity, which the !!
     * below relies on. For example, IN_PROGRESS twice and then FINISHED with one matched set gives
     * two more polls one second apart, then the signal-received screen.
     */
    fun handleRecognitionStatus(state: IrRecognitionStatusEntity?) {

        val currentState = state?.state ?: IrRecognitionStatusEntity.StatusEnum.FAILED
        recognitionState = currentState


        when (currentState) {
            IrRecognitionStatusEntity.StatusEnum.FINISHED -> {
                handleMatchedCommands(state!!)
            }

            // NOT_STARTED schedules no further poll, so polling stops here and the screen stays as
            // it is.
            IrRecognitionStatusEntity.StatusEnum.NOT_STARTED -> {
            }

            IrRecognitionStatusEntity.StatusEnum.IN_PROGRESS -> {
                // Removing first keeps at most one poll pending, even if two results arrive close
                // together.
                pollingHandler.removeCallbacks(pollingRunnable) // Remove any existing callbacks
                pollingHandler.postDelayed(pollingRunnable, 1000) // Wait 1 second before polling again
            }

            IrRecognitionStatusEntity.StatusEnum.FAILED -> {
                showSignalNotFound()
            }
        }
    }

    /**
     * Runs the action of whichever screen is current, and does nothing while no state is set.
     */
    fun performButtonClick() {
        state.value?.onButtonClick?.invoke()
    }

    /**
     * Shows an interim searching screen, then switches to the success screen after 3000 ms.
     */
    fun showSignalReceived() {
        state.setValue(ViewState(
            title = stringProvider.formatString(
                R.string.installation_sacc_setupAC_irCommandMatching_recording_signalReceivedTitle),
            description = "",
            proceedButton = "",
            stateMessage = stringProvider.formatString(
                R.string.installation_sacc_setupAC_irCommandMatching_recording_activity_searchingLabel),
            illustration = R.drawable.ac_teach_success,
            showProceedButton = false,
            showDescription = false,
            onButtonClick = { }
        ))

        // After a 3-second delay, switch to matching success
        Handler().postDelayed({
            // This callback is posted on a new Handler rather than pollingHandler, so neither
            // cancelPolling nor resetState removes it.
            showMatchingSuccess()
        }, 3000)
    }

    /**
     * The counter is incremented before the check. Empty matches 1, 2 and 3 show the retry screen,
     * while the fourth and later show the teaching screen, whose button confirms the recording
     * instead of recording again.
     */
    fun showCommandNotFound() {
        commandNotFoundCounter++

        if (commandNotFoundCounter <= 3) {
            // Retry for matching error
            state.setValue(ViewState(
                title = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_retryTitle),
                description = "",
                proceedButton = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_retryButton),
                stateMessage = "",
                illustration = R.drawable.ac_teach_fail,
                showProceedButton = true,
                showDescription = false,
                onButtonClick = { startRecognitionRecording() }
            ))
        } else {
            // Last matching error (show teaching screen)
            state.setValue(ViewState(
                title = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_retryTitle),
                description = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_matchingFailed_teachingMessage),
                proceedButton = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_confirmButton),
                stateMessage = "",
                illustration = R.drawable.ac_setup_rec_instructions,
                showProceedButton = true,
                showDescription = true,
                onButtonClick = { confirmRecognitionResult() }
            ))
        }
    }

    /**
     * Runs only for FINISHED statuses. Any matched command set counts as a received signal, and an
     * empty list counts as no matching command.
     */
    fun handleMatchedCommands(state: IrRecognitionStatusEntity) {
        enableNextButton.setValue(true)
        if (state.matchedCommandSets.isNotEmpty()) {
            showSignalReceived()
        } else {
            showCommandNotFound()
        }
    }

    /**
     * Counts the same way as showCommandNotFound: failures 1 to 3 offer another recording, and
     * from the fourth on the button puts the support link on openLink instead.
     */
    fun showSignalNotFound() {
        enableNextButton.setValue(true)
        signalNotFoundCounter++

        if (signalNotFoundCounter <= 3) {
            // Retry for signal error
            state.setValue(
                ViewState(
                title = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_title),
                description = "",
                proceedButton = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_retryButton),
                stateMessage = "",
                illustration = R.drawable.ac_teach_fail,
                showProceedButton = true,
                showDescription = false,
                onButtonClick = { startRecognitionRecording() }
            ))
        } else {
            // Last signal error (contact support)
            state.setValue(ViewState(
                title = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_title),
                description = "",
                proceedButton = stringProvider.formatString(
                    R.string.installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_contactSupportButton),
                stateMessage = "",
                illustration = R.drawable.ac_setup_wrench,
                showProceedButton = true,
                showDescription = false,
                onButtonClick = {
                    openLink.setValue(stringProvider.formatString(
                        R.string.installation_sacc_setupAC_irCommandMatching_recording_recordingFailed_contactSupportLink))
                }
            ))
        }
    }

    /**
     * Resets the whole flow and shows the first screen, whose button starts recording. It runs
     * from init, so the view always starts here.
     */
    fun showMatchingExplanation() {

        resetState()

        state.setValue(ViewState(
            title = stringProvider.formatString(
                R.string.installation_sacc_setupAC_irCommandMatching_matchingExplanation_title),
            description = stringProvider.formatString(
                R.string.installation_sacc_setupAC_irCommandMatching_matchingExplanation_message),
            proceedButton = stringProvider.formatString(
                R.string.installation_sacc_setupAC_irCommandMatching_matchingExplanation_confirmButton),
            stateMessage = "",
            illustration = R.drawable.ac_setup_rec_instructions,
            showProceedButton = true,
            showDescription = true,
            onButtonClick = { startRecognitionRecording() }
        ))
    }

    /**
     * Each show method builds a new value, and texts that a screen does not use, or whose show
     * flag is false, are passed as empty strings.
     */
    data class ViewState(
        val title: String,
        val description: String,
        val proceedButton: String,
        val stateMessage: String,
        val illustration: Int,
        val showProceedButton: Boolean,
        val showDescription: Boolean,
        val onButtonClick: () -> Unit
    )
}
