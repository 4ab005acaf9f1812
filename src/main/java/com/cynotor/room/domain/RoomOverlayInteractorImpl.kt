/*
 * Runs a room's manual overlay as a state machine whose current state is held and broadcast by a
 * BehaviorSubject: RealState from the server, TemporaryState after a send, Debouncing, Suspended
 * during user interaction, Sending, and Recovering after a failed send. applyOverlay turns an
 * action into a request against the last real state, pushes an optimistic model through
 * overrideOverlayModel, and routes the request to debouncing or straight to sending. A Timer fires
 * the debounced send, and sendRequest calls RoomController. Success persists the termination
 * condition and moves to TemporaryState; failure moves to Recovering. Every goTo transition checks
 * the allowed source states, and all but goToRealState hold goToLock.
 */
package com.cynotor.room.domain

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayTypeEnum
import com.cynotor.common.data.api.model.room.state.overlay.toOverlayModel
import com.cynotor.common.data.api.model.room.state.overlay.toTerminationConditionEntity
import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.api.model.room.state.setting.toRoomSettingModel
import com.cynotor.common.domain.controller.RoomController
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import com.cynotor.common.util.nowMillis
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.room.data.converter.OverlayActionToEntityConverter
import com.cynotor.room.data.model.CancelNewStateRequest
import com.cynotor.room.data.model.CancelOverlayAction
import com.cynotor.room.data.model.Debouncing
import com.cynotor.room.data.model.NewStateRequest
import com.cynotor.room.data.model.OverlayAction
import com.cynotor.room.data.model.OverlayApplicatorState
import com.cynotor.room.data.model.OverlayNewStateRequest
import com.cynotor.room.data.model.OverlayState
import com.cynotor.room.data.model.RealState
import com.cynotor.room.data.model.Recovering
import com.cynotor.room.data.model.RoomOverlayTerminationConditionEntity
import com.cynotor.room.data.model.Sending
import com.cynotor.room.data.model.Suspended
import com.cynotor.room.data.model.TemporaryState
import com.cynotor.room.data.model.UpdateTerminationTimeAction
import com.cynotor.room.data.repository.RoomSettingsRepository
import com.cynotor.room.domain.usecase.HasOverlayActionNoEffectUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Timer
import java.util.TimerTask

/**
 * overrideOverlayModel gets (model, false, null) for an optimistic overlay, and (last real model,
 * true, remaining seconds or null) when clearOverlay reverts a failed one.
 */
class RoomOverlayInteractorImpl(
    private val roomId: Int,
    private val roomController: RoomController,
    private val roomSettingsRepository: RoomSettingsRepository,
    private val overrideOverlayModel: (RoomModel<*>, Boolean, Int?) -> Unit,
    private val hasOverlayActionNoEffectUseCase: HasOverlayActionNoEffectUseCase
) : RoomOverlayInteractor {

    /**
     * Starts in an empty TemporaryState, so hasOverlay is false and the first setOverlayState is
     * accepted.
     */
    private val statePublisher =
        BehaviorSubject.createDefault<OverlayApplicatorState>(TemporaryState())

    override val state: Observable<OverlayApplicatorState> = statePublisher

    /**
     * Termination used by every action except UpdateTerminationTimeAction. While it is null,
     * createOverlayRequest drops those actions without calling its callback.
     */
    private var nextTerminationCondition: OverlayTerminationConditionEntity? = null

    /**
     * Always seeded by the first setOverlayState, then replaced only while the current state is
     * Real or Temporary. applyOverlay needs it before it processes anything.
     */
    private var lastRealState: RealState? = null
    private var debounceOperation: TimerTask? = null
    private var sendRequestDisposable: Disposable? = null
    /**
     * Holds only the latest deferred action; a newer one overwrites it.
     */
    private var pendingOverlayAction: OverlayAction? = null

    /**
     * Owns the send and persist subscriptions. Once disposed, applyOverlay defers actions until
     * refreshOverlay installs a new bag.
     */
    private var disposeBag = CompositeDisposable()

    /**
     * Prevents two or more goTo functions from running state transitions at the same time.
     */
    private val goToLock = Any()

    /* Helpers */

    private fun runIfStateAllowed(allowedState: List<Class<*>>, toDo: () -> Unit) {
        // This check is not synchronized itself, so callers wrap it in goToLock to make the check
        // and the publish atomic.
        val currentState = statePublisher.value
        if (currentState != null && allowedState.any { it.isInstance(currentState) }) {
            toDo()
        } else {
            Snitcher.builder().log(
                Log.WARN,
                TAG,
                "Not allowed state transition to state: ${currentState?.javaClass?.simpleName}"
            )
        }
    }

    private fun flushPendingOverlayAction() {
        val action = pendingOverlayAction ?: return
        // Cleared before applying so that applyOverlay can store the action again if it still
        // cannot run.
        pendingOverlayAction = null
        applyOverlay(action)
    }

    private fun scheduleDebounce() {
        // Restarts the window, so only the last action within DEBOUNCING_IN_MS is sent.
        cancelDebounce()

        val task = object : TimerTask() {
            override fun run() {
                // Runs on the timer thread. It sends only if the state is still Debouncing,
                // because a suspend, a useless action or reapplyOverlay may have moved it on.
                statePublisher.value?.let {
                    if (it is Debouncing) goToSendingState(it.request)
                    else Snitcher.builder()
                        .log(Log.WARN, TAG, "debounceRequest: ${it.javaClass.simpleName}")
                }
            }
        }
        Timer("debounce").apply {
            schedule(task, DEBOUNCING_IN_MS)
        }
        // Kept so that cancelDebounce, goToSuspendedState and reapplyOverlay can stop the pending
        // send.
        debounceOperation = task
    }

    private fun cancelDebounce() {
        debounceOperation?.cancel()
        debounceOperation = null
    }

    private fun cancelPendingRequests() {
        cancelSendRequest()
        cancelDebounce()
    }

    private fun cancelSendRequest() {
        sendRequestDisposable?.dispose()
        sendRequestDisposable = null
    }

    /* State transition */

    private fun publishState(state: OverlayApplicatorState) = with(statePublisher) {
        // Serializes onNext across the timer thread, the main thread and any callers of the public
        // methods.
        synchronized(this) {
            Snitcher.builder().info("state:${state.javaClass.simpleName}")
            this.onNext(state)
        }
    }

    private fun goToDebouncingState(request: NewStateRequest) {
        synchronized(goToLock) {
            runIfStateAllowed(
                listOf(
                    RealState::class.java,
                    Suspended::class.java,
                    TemporaryState::class.java,
                    Debouncing::class.java
                )
            ) {
                // Re-entering from Debouncing replaces the request and restarts the timer.
                publishState(Debouncing(request))
                scheduleDebounce()
            }
        }
    }

    /**
     * Not under goToLock. Reached from Recovering only through clearOverlay, so server updates
     * that arrive during Debouncing, Suspended or Sending are not published.
     */
    private fun goToRealState(realState: RealState) {
        runIfStateAllowed(
            listOf(
                RealState::class.java,
                Recovering::class.java,
                TemporaryState::class.java
            )
        ) {
            publishState(realState)
        }
    }

    private fun goToRecoveringState(request: NewStateRequest, error: Throwable) {
        synchronized(goToLock) {
            // Only a send in flight can fail into Recovering.
            runIfStateAllowed(listOf(Sending::class.java)) {
                publishState(Recovering(request, error))
            }
        }
    }

    /**
     * Not allowed from Suspended: the user must finish interacting (endOverlay) first.
     */
    private fun goToSendingState(request: NewStateRequest) {
        synchronized(goToLock) {
            runIfStateAllowed(
                listOf(
                    RealState::class.java,
                    TemporaryState::class.java,
                    Sending::class.java,
                    Recovering::class.java,
                    Debouncing::class.java
                )
            ) {
                publishState(Sending(request))
                // Called while goToLock is held; sendRequest disposes any earlier request before
                // starting this one.
                sendRequest(request)
            }
        }
    }

    private fun goToSuspendedState(request: NewStateRequest) {
        synchronized(goToLock) {
            runIfStateAllowed(listOf(Debouncing::class.java)) {
                // Stops the timer so nothing is sent while suspended; endOverlay restarts it.
                cancelDebounce()
                publishState(Suspended(request))
            }
        }
    }

    /**
     * Used on send success. If the state has moved on, for example to Debouncing with a newer
     * request, the success is only logged.
     */
    private fun goToTemporaryState(request: NewStateRequest) {
        synchronized(goToLock) {
            runIfStateAllowed(
                listOf(
                    RealState::class.java,
                    Sending::class.java
                )
            ) {
                publishState(TemporaryState(request.newModel))
            }
        }
    }

    private fun goToTemporaryStateAfterUselessAction(request: NewStateRequest) {
        synchronized(goToLock) {
            // The debounce timer is left running here; when it fires it finds TemporaryState and
            // only logs.
            runIfStateAllowed(listOf(Debouncing::class.java, Suspended::class.java)) {
                publishState(TemporaryState(request.newModel))
            }
        }
    }

    /* State transitions actions */

    private fun recoverFromSendFailure(request: NewStateRequest, error: Throwable) =
        goToRecoveringState(request, error)

    private fun goToTemporaryStateAfterSend(request: NewStateRequest) =
        goToTemporaryState(request)

    /* Interface implementation */

    override fun refreshOverlay() {
        // Disposing cancels any in-flight send and persist work; the fresh bag lets applyOverlay
        // proceed again.
        disposeBag.dispose()
        disposeBag = CompositeDisposable()
        flushPendingOverlayAction()
    }

    override fun clearOverlay() {
        // If we have an overlay in error, we want to set it back to the last real state
        if (statePublisher.value is Recovering) {
            lastRealState?.also {
                val state = it.value
                val termination = state.roomModel.state?.overlay?.terminationCondition
                val remainingTime = state.remainingTimeInSeconds
                var terminationDuration: Int? = null
                // Example: remaining 120 s at the stored timestamp, 50 s elapsed → 70 s. After 130
                // s elapsed it is -10, raised to 1. The integer division drops partial seconds.
                if (termination is TimerOverlayTerminationConditionModel && remainingTime != null) {
                    val secondsPassed =
                        ((nowMillis() - state.timestamp) / 1000).toInt()
                    terminationDuration = (remainingTime - secondsPassed).coerceAtLeast(1)
                }
                // Restores the UI model before leaving Recovering, which goToRealState allows.
                overrideOverlayModel(state.roomModel, true, terminationDuration)
                goToRealState(it)
            }
        } else {
            Snitcher.builder().log(
                Log.WARN,
                TAG,
                "revertOverlayAction: ${statePublisher.value?.javaClass?.simpleName}"
            )
        }
    }

    override fun setOverlayState(state: OverlayState) {
        if (lastRealState == null) {
            // Seeds the baseline whatever the state, but does not flush a pending action.
            lastRealState = RealState(state)
        }

        when (statePublisher.value) {
            is RealState, is TemporaryState -> {
                RealState(state).also {
                    lastRealState = it
                    goToRealState(it)
                }
            }
            null -> {
                // NOP
            }
            else -> {
                // Debouncing, Suspended, Sending and Recovering land here, so the update is
                // neither published nor kept as lastRealState.
                Snitcher.builder()
                    .toRemote().log(Log.WARN, "Going from weird state: ${statePublisher.value}")
            }
        }
    }

    override fun setTerminationCondition(terminationCondition: OverlayTerminationConditionEntity) {
        this.nextTerminationCondition = terminationCondition
    }

    override fun dispose() {
        cancelPendingRequests()
        disposeBag.dispose()
    }

    override fun applyOverlay(action: OverlayAction) {
        // Acts only with a live disposeBag and a known real state. Otherwise the action waits for
        // refreshOverlay.
        if (disposeBag.isDisposed.not()) {
            lastRealState?.also {
                processOverlayAction(it, action)
                return
            }
        }
        pendingOverlayAction = action
    }

    override fun cancelOverlay() {
        // Resends the request held in Recovering; in any other state it only logs.
        statePublisher.value?.let { state ->
            if (state is Recovering) {
                goToSendingState(state.request)
            } else {
                Snitcher.builder()
                    .log(Log.WARN, TAG, "retryOverlayAction: ${state.javaClass.simpleName}")
            }
        }
    }

    override fun endOverlay() {
        statePublisher.value?.let { state ->
            if (state !is RealState &&
                state !is TemporaryState &&
                state !is Debouncing
            ) {
                // Suspended resumes debouncing with the same request, so the timer restarts from
                // zero. Real, Temporary and Debouncing are ignored silently; other states are
                // logged as exceptions.
                if (state is Suspended) {
                    goToDebouncingState(state.request)
                } else {
                    Snitcher.builder().logException(
                        TAG,
                        IllegalStateException("stopManualControlInteraction: ${state.javaClass.simpleName}")
                    )
                }
            }
        }
    }

    override fun hasOverlay(): Boolean {
        // True for Debouncing, Suspended, Sending and Recovering.
        return statePublisher.value !is RealState &&
                statePublisher.value !is TemporaryState &&
                statePublisher.value != null
    }

    override fun reapplyOverlay() {
        // Does nothing without a known real state. Suspended and Recovering have no timer or
        // request to cancel.
        statePublisher.value?.let {
            lastRealState?.also { real ->
                when (it) {
                    is Debouncing -> cancelDebounce()
                    is Sending -> cancelSendRequest()
                    else -> Unit
                }
                // Publishes directly, bypassing runIfStateAllowed, so any state can be reset. The
                // CancelOverlayAction is then processed against that real state.
                publishState(real)
                applyOverlay(CancelOverlayAction())
            }
        }
    }

    override fun isOverlayActive(): Boolean {
        // Has a side effect: Debouncing is switched to Suspended. Returns true for Real,
        // Temporary, Suspended and Debouncing, and false for Sending, Recovering or a null value.
        statePublisher.value?.let { state ->
            if (state !is RealState && state !is TemporaryState) {
                if (state is Suspended) {
                    return true
                } else {
                    if (state is Debouncing) {
                        goToSuspendedState(state.request)
                        return true
                    } else {
                        Snitcher.builder().logException(
                            TAG,
                            IllegalStateException("startManualControlInteraction: ${state.javaClass.simpleName}")
                        )
                    }
                    return false
                }
            }

            return true
        }

        return false
    }

    private fun processOverlayAction(realState: RealState, action: OverlayAction) {
        if (action.sendAction.not()) {
            // Non-sending actions only refresh the optimistic model through createOverlayRequest;
            // the empty callback means no state change and no request.
            createOverlayRequest(realState.value, action) { }
        } else if (hasOverlayActionNoEffectUseCase.hasNoEffect(realState.value, action).not()) {
            createOverlayRequest(
                realState.value,
                action,
                if (action.requiresDebouncing) ::goToDebouncingState else ::goToSendingState
            )
        } else {
            // A no-effect action still pulls a pending Debouncing or Suspended overlay back to
            // TemporaryState. In Real nothing happens; from Sending, Recovering or Temporary the
            // transition is only logged.
            val stateIsNotReal = statePublisher.value !is RealState
            if (stateIsNotReal) {
                createOverlayRequest(
                    realState.value,
                    action,
                    ::goToTemporaryStateAfterUselessAction
                )
            }
            Snitcher.builder().toRemote().log(Log.WARN, "Skipping -> This action won't have any effect: $action")
        }
    }

    private fun createOverlayRequest(
        state: OverlayState,
        action: OverlayAction,
        to: (NewStateRequest) -> Unit
    ) {
        // Entity-less actions become a cancel request that carries the current model, with no
        // optimistic override.
        if (action.hasEntity.not()) return to(CancelNewStateRequest(state.roomModel))

        OverlayActionToEntityConverter.toEntity(state, action).apply {
            val extendAction = action is UpdateTerminationTimeAction
            when (val condition =
                if (extendAction) (action as UpdateTerminationTimeAction).terminationCondition.toTerminationConditionEntity() else nextTerminationCondition) {
                null -> return@apply
                else -> {
                    val overlayEntity = OverlayEntity(
                        type = OverlayTypeEnum.MANUAL,
                        setting = this,
                        termination = condition
                    )

                    val newOverlay = overlayEntity.toOverlayModel(GenericRoomSettingEntity::toRoomSettingModel)
                    val newModel = withOverlay(state.roomModel, newOverlay)

                    // The optimistic model is shown before the request is debounced or sent, so
                    // the UI updates even if sending fails later.
                    overrideOverlayModel(newModel, false, null)
                    return to(OverlayNewStateRequest(overlayEntity, newModel, extendAction))
                }
            }
        }
    }

    /**
     * Assumes the new overlay's setting type matches the room's T. If the room state is null, the
     * copy keeps it null and the overlay is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : RoomSettingModel> withOverlay(
        current: RoomModel<T>,
        newOverlay: OverlayModel<*>
    ): RoomModel<T> = current.copy(
        state = current.state?.copy(
            overlay = newOverlay as OverlayModel<T>
        )
    )

    private fun sendRequest(newStateRequest: NewStateRequest) {
        // Allows only one request in flight; a newer send disposes the older one, so its callbacks
        // never run.
        cancelSendRequest()
        val completable = when (newStateRequest) {
            is OverlayNewStateRequest -> roomController.setOverlay(
                roomId,
                newStateRequest.newOverlayEntity
            ).toCompletable()
            is CancelNewStateRequest -> roomController.refreshRoom(roomId)
        }

        // Runs on the computation scheduler and calls back on the main thread. Tying the
        // subscription to disposeBag lets refreshOverlay and dispose cancel it.
        sendRequestDisposable = completable.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Persists before the state changes, so the saved termination matches what was
                    // sent.
                    persistTerminationCondition(newStateRequest)
                    goToTemporaryStateAfterSend(newStateRequest)
                },
                { recoverFromSendFailure(newStateRequest, it) }
            )
            .addTo(disposeBag)
    }

    /**
     * Handlers
     */

    private fun persistTerminationCondition(newStateRequest: NewStateRequest) {
        // We don't need to persist cancelling states
        if (newStateRequest !is OverlayNewStateRequest || !newStateRequest.shouldPersist) return

        // Fire-and-forget save on the computation scheduler; errors are only logged by
        // subscribeAndLog.
        Completable
            .fromAction {
                roomSettingsRepository.saveRoomOverlayTerminationCondition(
                    RoomOverlayTerminationConditionEntity(
                        newStateRequest.newModel!!.id,
                        newStateRequest.newOverlayEntity.getTermination()
                    )
                )
            }
            .subscribeOn(Schedulers.computation())
            .toObservable<Any>().subscribeAndLog()
            .addTo(disposeBag)
    }
}
