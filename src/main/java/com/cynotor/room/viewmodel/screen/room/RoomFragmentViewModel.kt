/*
 * Backs the room screen by turning the room stream into LiveData the view reads: room model,
 * cancel-button label, next time block, "until" text, overlay countdown and cooling model. User
 * changes go as actions into RoomOverlayInteractor, which feeds temporary models back through
 * overrideModel so edits show before the server confirms them. While the interactor has an
 * overlay, server updates from observeRoom are skipped, and the interactor's state stream drives
 * the progress bar stage and whether the controls accept input. Subscriptions start only in
 * bindDisposables; methods guarded by disposeBag?.let do nothing while there is no bag.
 */
package com.cynotor.room.viewmodel.screen.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.repository.SelectedRoomRepository
import com.cynotor.common.domain.controller.RoomController
import com.cynotor.common.domain.controller.SelectedHomeController
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.model.HelpArticle
import com.cynotor.common.domain.model.home.TemperatureUnitEnum
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.toEntity
import com.cynotor.common.domain.repository.HelpCenterArticleRepository
import com.cynotor.common.ui.viewmodel.LifecycleViewModel
import com.cynotor.common.util.liveDataOnSuccess
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.common.util.withInitialValue
import com.cynotor.home.data.formatter.OverlayTerminationFormatter
import com.cynotor.home.data.model.NextTimeBlockOverlayModel
import com.cynotor.home.data.model.RoomViewModel
import com.cynotor.home.domain.interactor.NextActionTextInteractor
import com.cynotor.room.data.converter.TimerSliderPositionToTerminationConditionConverter
import com.cynotor.room.data.model.CoolingSetAction
import com.cynotor.room.data.model.Debouncing
import com.cynotor.room.data.model.OverlayApplicatorState
import com.cynotor.room.data.model.OverlayApplicatorStateWithRequest
import com.cynotor.room.data.model.OverlayState
import com.cynotor.room.data.model.PowerSetAction
import com.cynotor.room.data.model.RealState
import com.cynotor.room.data.model.Recovering
import com.cynotor.room.data.model.Sending
import com.cynotor.room.data.model.Suspended
import com.cynotor.room.data.model.TemperatureSetAction
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.model.TemporaryState
import com.cynotor.room.data.model.TimerSliderPosition
import com.cynotor.room.data.model.UpdateTerminationTimeAction
import com.cynotor.room.data.repository.RoomSettingsRepository
import com.cynotor.room.domain.OverlayTerminationConditionController
import com.cynotor.room.domain.OverlayTimer
import com.cynotor.room.domain.RoomOverlayInteractor
import com.cynotor.room.domain.RoomOverlayInteractorImpl
import com.cynotor.room.domain.TemperatureSliderStateController
import com.cynotor.room.domain.usecase.HasOverlayActionNoEffectUseCaseImpl
import com.cynotor.room.ui.view.StagedProgressBar
import com.cynotor.room.viewmodel.screen.room.cooling.CoolingViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * roomId fixes which room every controller call and the interactor act on; roomSettingsRepository
 * is only handed to the interactor, so it is not kept as a property.
 */
class RoomFragmentViewModel(
    private val homeController: SelectedHomeController,
    private val roomController: RoomController,
    private val nextActionTextInteractor: NextActionTextInteractor,
    private val roomId: Int,
    private val overlayTerminationFormatter: OverlayTerminationFormatter,
    private val selectedRoomRepository: SelectedRoomRepository,
    private val temperatureSliderStateController: TemperatureSliderStateController,
    private val timerSliderPositionToTerminationConditionConverter: TimerSliderPositionToTerminationConditionConverter,
    private val overlayTerminationConditionController: OverlayTerminationConditionController,
    private val helpCenterArticleRepository: HelpCenterArticleRepository,
    roomSettingsRepository: RoomSettingsRepository
) : LifecycleViewModel() {

    /**
     * Computed once on first read by blocking until the selected home emits, so that read stalls
     * its thread until a home is available, and later unit changes on the home are not picked up.
     */
    val temperatureUnit: TemperatureUnitEnum by lazy {
        homeController.observeSelectedHome().blockingFirst().temperatureUnit
    }

    /**
     * Holds whichever model is on screen, either the latest server model or a temporary one from
     * overrideModel.
     */
    private val _room = MutableLiveData<RoomViewModel>()

    /**
     * Re-formats the text whenever _room changes; a null from the formatter becomes a null value.
     * As a MediatorLiveData it only follows _room while it has an active observer.
     */
    private val _untilText = MediatorLiveData<String>().also { untilText ->
        untilText.addSource(_room) {
            untilText.value = overlayTerminationFormatter.format(it)?.toString()
        }
    }

    /**
     * Starts at INITIAL_STAGE and then follows the overlay state mapping in handleOverlayState.
     */
    private val _progressBar =
        MutableLiveData<EventWithData<StagedProgressBar.Stage>>().withInitialValue(EventWithData(StagedProgressBar.Stage.INITIAL_STAGE))
    /**
     * Input stays disabled until the interactor reports RealState, Debouncing or Suspended.
     */
    private val _interaction =
        MutableLiveData<Boolean>().withInitialValue(false)
    private val _coolingModel = CoolingViewModel()
    /**
     * Holds a string resource id for the cancel label, or 0 when no cancel button applies.
     */
    private val _cancelButton = MutableLiveData<Int>().withInitialValue(0)
    private val _nextTimeBlockOverlayModel = MutableLiveData<NextTimeBlockOverlayModel?>()
    private val _openTemperatureSlider = MutableLiveData<EventWithData<TemperatureSliderData>>()
    private val _overlayError = MutableLiveData<Event>()

    /**
     * The timer's callback argument is passed straight through as refreshData's useCached flag.
     */
    private val overlayTimer = OverlayTimer {
        refreshData(it)
    }

    /**
     * The interactor pushes temporary models through this lambda: its refresh flag becomes
     * startTimer and its limit becomes the seconds override.
     */
    private val roomOverlayInteractor: RoomOverlayInteractor = RoomOverlayInteractorImpl(
        roomId,
        roomController,
        roomSettingsRepository,
        { model, refresh, limit ->
            overrideModel(model, refresh, limit)
        },
        HasOverlayActionNoEffectUseCaseImpl
    )

    /**
     * These properties return the backing MutableLiveData instances themselves, not read-only
     * views.
     */
    val roomState: MutableLiveData<RoomViewModel>
        get() = _room

    val progressBar: MutableLiveData<EventWithData<StagedProgressBar.Stage>>
        get() = _progressBar

    val cancelButton: MutableLiveData<Int>
        get() = _cancelButton

    val untilTextLive: MutableLiveData<String>
        get() = _untilText

    val interaction: MutableLiveData<Boolean>
        get() = _interaction

    val coolingModel: CoolingViewModel
        get() = _coolingModel

    val nextTimeBlockModel: MutableLiveData<NextTimeBlockOverlayModel?>
        get() = _nextTimeBlockOverlayModel

    val openSlider: MutableLiveData<EventWithData<TemperatureSliderData>>
        get() = _openTemperatureSlider

    val overlayError: MutableLiveData<Event>
        get() = _overlayError

    /**
     * Read when building OverlayState so the interactor and termination controller see the current
     * countdown.
     */
    val remainingSeconds: LiveData<Int?>
        get() = overlayTimer.remainingTime


    /**
     * Set by refreshData to its useCached argument, and forced to false whenever a temporary model
     * is applied.
     */
    var animateBackground = true
        private set

    /**
     * The refreshed room arrives through the observeRoom subscription, not this one; this
     * subscription only logs errors. Without a bag, animateBackground is still updated but no
     * refresh is requested.
     */
    fun refreshData(useCached: Boolean = true) {
        animateBackground = useCached
        disposeBag?.let { bag ->
            roomController.refreshData(true)
                .subscribeOn(Schedulers.computation())
                .subscribe({

                }, {
                    Snitcher.getInstance().logException(it)
                }).addTo(bag)

        }
    }

    fun stopOverlay() {
        roomOverlayInteractor.clearOverlay()
    }

    fun resumeOverlay() {
        roomOverlayInteractor.cancelOverlay()
    }

    /**
     * All settings travel in one CoolingSetAction; nullable arguments are passed unchanged for the
     * interactor to interpret.
     */
    fun setCoolingState(
        newPower: PowerEnum, newMode: AcModeEnum?, newTemperature: TemperatureModel?,
        newFanSpeed: FanSpeedEnum?, newSwing: PowerEnum?, newFanLevel: FanLevelEnum?,
        newVerticalSwing: VerticalSwingEnum?,
        newHorizontalSwing: HorizontalSwingEnum?, newLight: PowerEnum?
    ) {
        roomOverlayInteractor.applyOverlay(
            CoolingSetAction(
                newPower,
                newMode,
                newTemperature,
                newFanSpeed,
                newSwing,
                newFanLevel,
                newVerticalSwing,
                newHorizontalSwing,
                newLight
            )
        )
    }

    fun setPower(newPower: PowerEnum) {
        roomOverlayInteractor.applyOverlay(PowerSetAction(newPower))
    }

    fun setTemperature(newTemperature: TemperatureModel) {
        roomOverlayInteractor.applyOverlay(TemperatureSetAction(newTemperature))
    }

    fun isOverlayActive(): Boolean {
        return roomOverlayInteractor.isOverlayActive()
    }

    fun cancelOverlay() {
        roomOverlayInteractor.endOverlay()
    }

    /**
     * Wraps the temporary model with the same interactor and unit that observeRoom uses, so it
     * renders like a server model.
     */
    private fun overrideModel(
        temporaryModel: RoomModel<*>,
        startTimer: Boolean,
        seconds: Int?
    ) {
        animateBackground = false
        applyRoomModel(
            RoomViewModel(
                nextActionTextInteractor,
                temporaryModel,
                temperatureUnit
            ),
            startTimer,
            seconds
        )
    }

    /**
     * Open window is checked before manual control, so a room with both shows the open-window
     * label. postValue allows calls from any thread.
     */
    private fun updateCancelButton(room: RoomViewModel) {
        when {
            room.getOpenWindowDate() != null -> R.string.components_openWindowDisplay_cancelButton
            room.isManual -> R.string.components_manualControl_cancelButton
            else -> 0
        }.also {
            _cancelButton.postValue(it)
        }
    }

    private fun updateNextTimeBlock(room: RoomViewModel) {
        _nextTimeBlockOverlayModel.postValue(room.nextTimeBlockOverlay)
    }

    /**
     * The slider position is converted before the room check. If no room has arrived yet, or it
     * has no state or setting, the method returns without applying anything.
     */
    fun updateTerminationTime(
        timerSliderPosition: TimerSliderPosition,
        sendAction: Boolean = true
    ) {
        val newOverlayTerminationCondition =
            timerSliderPositionToTerminationConditionConverter.convert(timerSliderPosition)
        val termination = _room.value
            ?.room
            ?.state
            ?.setting
            ?.toEntity()
            ?: return
        roomOverlayInteractor.applyOverlay(
            UpdateTerminationTimeAction(
                termination,
                newOverlayTerminationCondition,
                sendAction
            )
        )
    }

    /**
     * An open window is checked first and removed on the server, with only failures reported
     * through onError. A manual room has its overlay reapplied instead. A missing room, or one
     * matching neither case, does nothing.
     */
    fun resetRoomOverlay(onError: (Throwable) -> Unit) {
        _room.value?.let {
            when {
                it.getOpenWindowDate() != null -> disposeBag?.let { bag ->
                    roomController.removeOverlay(roomId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                        }, {
                            onError(it)
                        })
                        .addTo(bag)
                }
                it.isManual -> roomOverlayInteractor.reapplyOverlay()
            }
        }
    }

    /**
     * Each emission is wrapped with the current unit; the first access to temperatureUnit may
     * happen here on the subscribing thread and block it.
     */
    fun observeRoom(): Observable<RoomViewModel> {
        return roomController.observeRoom(roomId)
            .map {
                RoomViewModel(
                    nextActionTextInteractor,
                    it,
                    temperatureUnit
                )
            }
    }

    /**
     * Uses .let rather than ?.let, so a missing room gives a null type and falls through to the
     * offline help article.
     */
    fun getOfflineHelpRes(): Int = _room.value
        ?.roomType
        .let {
            when (it) {
                RoomTypeEnum.AIR_CONDITIONING -> R.string.components_noRemoteAccessDisplay_troubleshootingSACCURL
                else -> helpCenterArticleRepository.getArticleUrlRes(HelpArticle.DEVICE_OFFLINE)
            }
        }

    /**
     * Requires a room to have been received already, since _room.value!! throws otherwise.
     */
    fun requestTerminationCondition() {
        disposeBag?.let { bag ->
            val termination =
                _room.value!!.room

            overlayTerminationConditionController.resolveTerminationCondition(
                OverlayState(
                    termination,
                    remainingSeconds.value
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The condition is set on the interactor before the slider loads, so the
                    // slider is built after the new termination is in place.
                    roomOverlayInteractor.setTerminationCondition(it)
                    loadTemperatureSlider()
                }, {
                    Snitcher.getInstance().logException(it)
                })
                .addTo(bag)
        }
    }

    /**
     * _room is posted, so _room.value may still hold the previous model right after this returns,
     * while the timer and cooling model receive the new one at once.
     */
    private fun applyRoomModel(
        newModel: RoomViewModel,
        startTimer: Boolean = true,
        remainingSecondsOverride: Int? = null
    ) {
        _room.postValue(newModel)
        updateNextTimeBlock(newModel)
        updateCancelButton(newModel)
        overlayTimer.updateFromModel(newModel, startTimer, remainingSecondsOverride)
        coolingModel.applyRoomModel(newModel)
    }

    /**
     * The overlay is refreshed, the timer's bag reset and the room selected before the streams
     * subscribe; room updates and overlay states are then both handled on the main thread.
     */
    override fun bindDisposables(disposeBag: CompositeDisposable) {
        super.bindDisposables(disposeBag)

        roomOverlayInteractor.refreshOverlay()
        overlayTimer.resetDisposeBag()
        selectedRoomRepository.selectRoom(roomId)

        observeRoom()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // Skipping server models while an overlay exists keeps the temporary values on
                // screen. Otherwise the interactor is synced to the server state before the model
                // is shown.
                if (!roomOverlayInteractor.hasOverlay()) {
                    roomOverlayInteractor.setOverlayState(
                        OverlayState(
                            it.room,
                            remainingSeconds.value
                        )
                    )
                    applyRoomModel(it)
                }
            }
            .addTo(disposeBag)

        roomOverlayInteractor.state
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                handleOverlayState(it)
            }
            .addTo(disposeBag)

        // Releases the timer, the interactor and the selected room together with the bag
        disposeBag.add(object : Disposable {

            // Tracks only whether dispose ran; a second dispose call runs the releases again.
            var disposed: Boolean = false

            override fun isDisposed(): Boolean = disposed

            override fun dispose() {
                disposed = true
                overlayTimer.disposeAll()
                roomOverlayInteractor.dispose()
                selectedRoomRepository.clear()
            }
        })
    }

    /**
     * The stages advance INITIAL → FIRST (debouncing) → SECOND (sending) → LAST (temporary). Input
     * is disabled while sending and while the temporary state is shown.
     */
    private fun handleOverlayState(state: OverlayApplicatorState) {
        when (state) {
            is RealState -> {
                _progressBar.postValue(EventWithData(StagedProgressBar.Stage.INITIAL_STAGE))
                _interaction.postValue(true)
            }
            is Debouncing -> {
                _progressBar.postValue(EventWithData(StagedProgressBar.Stage.FIRST_STAGE))
                _interaction.postValue(true)
            }
            is Sending -> {
                _interaction.postValue(false)
                _progressBar.postValue(EventWithData(StagedProgressBar.Stage.SECOND_STAGE))
            }
            is TemporaryState -> {
                _interaction.postValue(false)
                _progressBar.postValue(EventWithData(StagedProgressBar.Stage.LAST_STAGE))
                // Restarts the countdown from the model currently on screen, then asks for a
                // refresh so the server state can replace it.
                _room.value?.let {
                    overlayTimer.updateFromModel(it, true)
                }
                refreshData()
            }
            is Suspended -> {
                _progressBar.postValue(EventWithData(StagedProgressBar.Stage.INITIAL_STAGE))
                _interaction.postValue(true)
            }
            is Recovering -> _overlayError.postValue(Event())
            is OverlayApplicatorStateWithRequest -> Unit
        }
    }

    /**
     * Emits the slider data as a one-off event into _openTemperatureSlider; nothing happens
     * without a bag or a room.
     */
    private fun loadTemperatureSlider() {
        disposeBag?.let { bag ->
            _room.value?.let {
                temperatureSliderStateController.observeTemperatureSlider(it.room)
                    .map { EventWithData(it) }
                    .liveDataOnSuccess(_openTemperatureSlider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSingle()
                    .addTo(bag)
            }
        }
    }

}
