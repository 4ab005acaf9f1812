/*
 * Shows one room's climate state and lets the user change it, reconciling three inputs: room data
 * from RoomFragmentViewModel, an optional shared-element enter transition, and drags on the timer
 * slider. While the enter transition runs, incoming rooms are parked in delayedRoomViewModel and
 * rendered by applyDelayedUpdate once onTransitionEnd fires, unless back was pressed first. While
 * a timer drag is in progress, renderRoom and updateTimerSeconds skip their updates, and the
 * fragment-local LiveData fields drive the timer and until texts instead. The view model's
 * openSlider event opens TemperatureSliderFragment with this fragment as target.
 * onTemperatureConfirmed then sends the chosen state to the view model and pops the back stack
 * through RoomScreenRouter.
 */
package com.cynotor.room.ui.screen

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cynotor.R
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.mapper.ColorMapper
import com.cynotor.common.data.model.Gradient
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.ui.customviews.TimerSliderView
import com.cynotor.common.ui.delegates.GradientBackgroundDelegate
import com.cynotor.common.util.TimerTextFormatter
import com.cynotor.common.util.findFirstInstance
import com.cynotor.common.util.hide
import com.cynotor.common.util.isTablet
import com.cynotor.common.util.TransparentStatusBarOnDarkBg
import com.cynotor.common.util.applyStatusBar
import com.cynotor.common.util.show
import com.cynotor.common.util.subscribeObservable
import com.cynotor.databinding.FragmentRoomBinding
import com.cynotor.home.data.model.RoomViewModel
import com.cynotor.home.ui.HomeRouter
import com.cynotor.room.data.model.TemperatureSliderData
import com.cynotor.room.data.model.TemperatureSliderState
import com.cynotor.room.data.model.TimerSliderPosition
import com.cynotor.room.ui.screen.manualcontrol.TemperatureSliderFragment
import com.cynotor.room.ui.view.StagedProgressBar
import com.cynotor.room.viewmodel.screen.room.RoomFragmentViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.withAlpha
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class RoomFragment : Fragment(R.layout.fragment_room), Transition.TransitionListener, TemperatureSliderFragment.Callback {

    companion object {
        private const val KEY_ROOM_ID = "roomId"
        private const val KEY_WITH_TRANSITION = "withTransition"

        /**
         * Packs the room id and both flags into the arguments bundle, which onCreate reads back.
         * The id must be present, because onCreate throws when there are no arguments.
         */
        fun newInstance(roomId: Int, withTransition: Boolean, openSmartSchedule: Boolean) =
            RoomFragment().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_ROOM_ID, roomId)
                bundle.putBoolean(KEY_WITH_TRANSITION, withTransition)
                bundle.putBoolean("open_smart_schedule", openSmartSchedule)

                arguments = bundle
            }
    }

    private val router: HomeRouter by inject()
    private val timerTextFormatter: TimerTextFormatter by inject()
    private val binding by viewBinding(FragmentRoomBinding::bind)
    private val colorMapper: ColorMapper by inject()

    /**
     * Created lazily with roomId as its parameter, so roomId must be assigned in onCreate before
     * anything touches viewModel; the first access is in onViewCreated.
     */
    private val viewModel: RoomFragmentViewModel by viewModel { parametersOf(roomId) }
    private val backgroundDelegate: GradientBackgroundDelegate by inject()
    /**
     * Moves START (set in onCreate) to IN_TRANSITION (onTransitionStart) to END (onTransitionEnd).
     * It stays NO_TRANSITION when no transition was requested, and updateRoom renders directly
     * only in END or NO_TRANSITION.
     */
    private var transitionState = TransitionState.NO_TRANSITION
    /**
     * Holds only the most recent room received while the transition is still running; each newer
     * room replaces the older one, and applyDelayedUpdate renders it.
     */
    private var delayedRoomViewModel: RoomViewModel? = null
    /**
     * Holds the icon animation started in onResume so that the start of a drag can dispose it.
     */
    private var timerSliderAnimationDisposable: Disposable? = null
    /**
     * Set to an InProgress event when dragging starts and to a Stopped event when it ends, then
     * reset to null after Stopped is handled. The guards elsewhere read its payload whether or not
     * the event has been consumed, so the value counts as dragging until Stopped replaces it.
     */
    private val timerSliderDraggingInProgress = MutableLiveData<EventWithData<TimerSlideDraggingState>?>()
    /**
     * Seconds under the thumb during a drag; null for the infinity position.
     */
    private val timerSliderSecondsDuringDragging: MutableLiveData<Int?> = MutableLiveData<Int?>()
    private val untilTextDraggingVisibility = MutableLiveData<Boolean?>()
    private var backButtonPressed = false
    private var showCloseButton = true
    private var roomId = -1
    private var showUntilText: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so this throws only when the fragment has no
        // arguments bundle at all.
        roomId = arguments?.getInt(KEY_ROOM_ID) ?: throw java.lang.IllegalArgumentException("No room id provided!")
        val withTransition = arguments?.getBoolean(KEY_WITH_TRANSITION, false) ?: false
        showCloseButton = arguments?.getBoolean(KEY_WITH_TRANSITION, false) ?: false

        setHasOptionsMenu(true)

        // Postponing the enter transition keeps it from starting until onViewCreated has hidden
        // the content and calls startPostponedEnterTransition.
        if (withTransition) {
            transitionState = TransitionState.START
            postponeEnterTransition()
        }

        arguments?.getBoolean("open_smart_schedule", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the root move as one unit in activity and fragment transitions instead of having
        // its children animated separately.
        binding.root.isTransitionGroup = true

        // Data-binding expressions that read LiveData need a lifecycle owner to refresh
        // themselves.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setCoolingViewModel(viewModel.coolingModel)

        viewModel.registerLifecycleOwner(this)

        // setupTimerSlider resets the drag LiveData before observeViewModel attaches observers,
        // and the initial room is rendered only after both are in place.
        setupViews()
        observeViewModel()
        loadInitialRoom()

        // Assumes the window has a shared-element enter transition; the not-null assertion throws
        // otherwise. The listener callbacks below advance transitionState.
        activity?.window?.sharedElementEnterTransition!!.addListener(this)

        // Content stays invisible during the transition, and the root gets the widget's rounded
        // corners so it matches the shape it grows from; applyDelayedUpdate reverses both.
        if (transitionState == TransitionState.START) {
            binding.container.visibility = View.INVISIBLE
            binding.root.background?.let { (it as? GradientDrawable)?.cornerRadius = resources.getDimension(R.dimen.widget_radius) }
            startPostponedEnterTransition()
        }
    }

    private fun setupViews() {
        setupCloseButtons()
        setupButtonListeners()
        setupCurrentSettingsListener()
        setupTimerSlider()
    }

    private fun setupCurrentSettingsListener() {
        binding.currentSettingsArea.setOnClickListener {
            // Clicks do nothing unless the current room state says its temperature is
            // controllable; a missing state counts as not controllable.
            if (viewModel.roomState.value?.isTemperatureControllable == true) {
                viewModel.requestTerminationCondition()
            }
        }
    }

    private fun setupTimerSlider() {
        // These fields belong to the fragment, not the view, so they are reset here so that a
        // recreated view does not inherit a half-finished drag.
        timerSliderSecondsDuringDragging.value = null
        untilTextDraggingVisibility.value = null
        timerSliderDraggingInProgress.value = null

        binding.timerSlider.onTimeChangedListener = object : TimerSliderView.OnTimeChanged {
            override fun onPositionChanged(timerSliderPosition: TimerSliderPosition) {
                // The until text is shown for the infinity and next-time-block positions and
                // hidden for a regular time.
                val isInfinity = timerSliderPosition is TimerSliderPosition.InfinityPosition
                untilTextDraggingVisibility.value =
                    isInfinity || timerSliderPosition is TimerSliderPosition.NextTimeBlockPosition

                // Infinity carries no seconds, so the timer text is cleared while the thumb rests
                // there.
                val seconds = when (timerSliderPosition) {
                    is TimerSliderPosition.RegularTimerPosition -> timerSliderPosition.seconds
                    is TimerSliderPosition.NextTimeBlockPosition -> timerSliderPosition.seconds
                    is TimerSliderPosition.InfinityPosition -> null
                }

                timerSliderSecondsDuringDragging.value = seconds
                // Each move is reported with the false flag; the one-argument call is made only on
                // release, in onTimerDragStateChanged, and only if interaction is allowed.
                viewModel.updateTerminationTime(timerSliderPosition, false)
            }

            override fun onTrackingStarted() {
                timerSliderDraggingInProgress.value = EventWithData(TimerSlideDraggingState.InProgress)
            }

            override fun onTrackingStopped(timerSliderPosition: TimerSliderPosition) {
                timerSliderDraggingInProgress.value = EventWithData(TimerSlideDraggingState.Stopped(timerSliderPosition))
            }
        }
    }

    private fun setupCloseButtons() {
        // Close and report listeners are attached only when the host is an AppCompatActivity.
        if (activity is AppCompatActivity) {
            binding.closeButton.setOnClickListener { onCloseClick() }
            binding.reportButton.setOnClickListener { }
        }
    }


    private fun setupButtonListeners() {
        binding.smartScheduleButton.setOnClickListener { }
        binding.troubleshootingButton.setOnClickListener { onTroubleshootingClick() }
        // The lambda passed to resetRoomOverlay shows the apply-error dialog, whose cancel action
        // does nothing.
        binding.cancelButton.setOnClickListener { view ->
            viewModel.resetRoomOverlay {
                // Retry clicks the cancel button again, which calls resetRoomOverlay once more.
                showApplyErrorDialog(requireContext(), { view.performClick() }, { })
            }
        }
        // A colour state list uses the first entry whose states match: pressed gives white,
        // enabled gives darkGreyBlue, and the empty state array matches any remaining state
        // (disabled), giving darkGreyBlue with alpha 33.
        binding.cancelButton.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_enabled),
                    IntArray(0)
                ),
                intArrayOf(
                    Color.WHITE,
                    ContextCompat.getColor(binding.cancelButton.context, R.color.darkGreyBlue),
                    ContextCompat.getColor(binding.cancelButton.context, R.color.darkGreyBlue).withAlpha(33)
                )
            )
        )
    }

    private fun observeViewModel() {

        viewModel.roomState.observe(viewLifecycleOwner) { room -> updateRoom(room) }
        viewModel.remainingSeconds.observe(viewLifecycleOwner) { seconds -> updateTimerSeconds(seconds) }
        viewModel.nextTimeBlockModel.observe(viewLifecycleOwner) { nextBlock -> binding.timerSlider.setNextTimeBlockData(nextBlock) }
        // Drag seconds update the timer text only while a drag is in progress, so a value set
        // after the drag ends is not shown.
        timerSliderSecondsDuringDragging.observe(viewLifecycleOwner) { seconds ->
            if (timerSliderDraggingInProgress.value?.payload is TimerSlideDraggingState.InProgress) {
                onSecondsDuringDrag(seconds)
            }
        }
        // The event is consumed only once a context exists, so an error that arrives while the
        // fragment is detached stays pending. Retry resumes the overlay; cancel stops it and
        // refreshes the data.
        viewModel.overlayError.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.isConsumed) {
                val context = context
                if (context != null) {
                    event.consume()
                    showApplyErrorDialog(
                        context,
                        { viewModel.resumeOverlay() },
                        {
                            viewModel.stopOverlay()
                            viewModel.refreshData(false)
                        }
                    )
                }
            }
        }
        timerSliderDraggingInProgress.observe(viewLifecycleOwner) { event -> onTimerDragStateChanged(event) }
        untilTextDraggingVisibility.observe(viewLifecycleOwner) { draggingVisibility -> onUntilTextVisibilityChanged(draggingVisibility) }
        viewModel.progressBar.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.isConsumed) {
                event.consume()
                showStage(event.payload)
            }
        }
        viewModel.openSlider.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.isConsumed) {
                event.consume()
                showTemperatureSlider(event.payload)
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) {
        // No op
    }

    /**
     * Rendering whatever room arrived during the transition starts only once the transition has
     * finished.
     */
    override fun onTransitionEnd(transition: Transition) {
        transitionState = TransitionState.END
        applyDelayedUpdate()
    }

    override fun onTransitionPause(transition: Transition) {
        // No op
    }

    override fun onTransitionResume(transition: Transition) {
        // No op
    }

    override fun onTransitionStart(transition: Transition) {
        transitionState = TransitionState.IN_TRANSITION
    }

    override fun onResume() {
        super.onResume()
        // The transparent status bar is applied on phones only.
        if (!isTablet()) {
            activity?.applyStatusBar(TransparentStatusBarOnDarkBg)
        }
        viewModel.refreshData(false)

        // Restarted on every resume, so the slider's position icons are shown and then hidden
        // again each time the screen returns.
        startTimerAnimation()
    }

    override fun onCancelled() {
        viewModel.cancelOverlay()
    }

    /**
     * Called by the host on back. The flag stops applyDelayedUpdate from revealing content if the
     * transition ends afterwards. With any transition in play, the content is hidden and the
     * corners rounded again so the return animation matches the widget.
     */
    fun onBackPressed() {
        backButtonPressed = true
        if (transitionState != TransitionState.NO_TRANSITION) {
            binding.container.visibility = View.GONE
            binding.root.background?.let { (it as? GradientDrawable)?.cornerRadius = resources.getDimension(R.dimen.widget_radius) }
        }
    }

    /**
     * Public entry point, also used by the roomState observer. With the default withTransition =
     * true, the expand or collapse of the settings area is animated.
     */
    fun updateRoom(room: RoomViewModel, withTransition: Boolean = true) {
        if (transitionState == TransitionState.END || transitionState == TransitionState.NO_TRANSITION) {
            delayedRoomViewModel = null
            renderRoom(room, withTransition)
            return
        }
        delayedRoomViewModel = room
    }


    private fun applyDelayedUpdate() {
        // After back was pressed, the container stays hidden and no parked room is rendered.
        if (backButtonPressed) {
            return
        }
        backButtonPressed = false
        binding.container.visibility = View.VISIBLE
        binding.root.background?.let { (it as? GradientDrawable)?.cornerRadius = 0f }
        // Renders the parked room without animating the settings layout, since the screen has just
        // become visible.
        delayedRoomViewModel?.let { updateRoom(it, false) }
    }

    fun showTemperatureSlider(temperatureSliderData: TemperatureSliderData) {
        // Because of short-circuiting, isOverlayActive is called only when interaction is enabled.
        // The slider opens only if isOverlayActive also returns true.
        if (viewModel.interaction.value == true && viewModel.isOverlayActive()) {
            // Fade, bounds and clip-bounds changes apply to every shared element; ChangeTransform
            // is limited to the three text views so that only they are scaled or moved as
            // transforms.
            val transitionSet = TransitionSet()
            transitionSet.addTransition(Fade())
            transitionSet.addTransition(ChangeBounds())
            transitionSet.addTransition(ChangeClipBounds())
            val textTransition = ChangeTransform()
            textTransition.addTarget(R.id.current_setpoint)
            textTransition.addTarget(R.id.ac_mode_label)
            textTransition.addTarget(R.id.off_label)
            transitionSet.addTransition(textTransition)
            if (activity != null) {
                // Without a room state there is no transitionName to pair the shared elements, so
                // the slider is not opened.
                val room = viewModel.roomState.value ?: return
                TemperatureSliderFragment.newInstance(
                    temperatureSliderData,
                    room.transitionName
                ).apply {
                    sharedElementEnterTransition = transitionSet
                    sharedElementReturnTransition = transitionSet
                    // The request code 1 marks this fragment as the slider's target, and the
                    // router lookups below check targetFragment first.
                    setTargetFragment(this@RoomFragment, 1)
                }.also {
                    // Clearing this fragment's own exit and reenter transitions leaves only the
                    // shared-element transitions on the slider.
                    exitTransition = null
                    reenterTransition = null
                    val router = listOf(targetFragment, parentFragment, activity).findFirstInstance(RoomScreenRouter::class.java)
                    router?.replaceFragment(it, "slider")
                        ?.apply {
                            // Below Android Q the five views are registered as shared elements on
                            // the transaction here, each under the name used for it. On Q and
                            // later this code adds none.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                addSharedElement(binding.currentSettingsArea, "currentSettingsArea")
                                addSharedElement(binding.manualControlArea, "manualControlArea")
                                addSharedElement(binding.currentSetpoint, "temperatureView")
                                addSharedElement(binding.acModeLabel, "modeLabel")
                                addSharedElement(binding.offLabel, "offLabel")
                            }
                        }
                        ?.commit()
                }
            }
        }
    }

    /**
     * runOnUiThread makes sure the dialog is built on the main thread whatever thread calls this.
     * Because the dialog cannot be cancelled, the user must pick retry or cancel. With a null
     * context nothing is shown.
     */
    private fun showApplyErrorDialog(context: Context?, retry: () -> Unit, cancel: () -> Unit) {
        if (context != null) {
            context.runOnUiThread {
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(R.string.manualControl_errors_changesNotApplied_message)
                    .setPositiveButton(R.string.manualControl_errors_changesNotApplied_retryButton) { dialog, _ ->
                        retry()
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.manualControl_errors_changesNotApplied_cancelButton) { dialog, _ ->
                        cancel()
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun setUntilTextVisible(show: Boolean) {
        val changed = show == showUntilText
        showUntilText = show
        if (!changed && show) {
            binding.untilText.visibility = View.VISIBLE
        } else if (!changed && !show) {
            binding.untilText.visibility = View.INVISIBLE
        }
    }

    /**
     * The top colour of the gradient also tints the buttons while pressed and colours the loader.
     */
    private fun applyGradient(gradient: Gradient, animate: Boolean) {

        backgroundDelegate.applyGradient(gradient, binding.root, animate, false)

        applyButtonTint(gradient)
        setProgressTint(gradient.top)
    }

    private fun applyButtonTint(gradient: Gradient) {
        // Pressed buttons take the gradient's top colour, and enabled ones are white.
        val colorList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(gradient.top, Color.WHITE)
        )
        binding.smartScheduleButton.apply {
            setTextColor(colorList)
            // The drawable is set again before the tint so that the tint list applies to the
            // smart-schedule icon.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smart_schedule, 0, 0, 0)
            compoundDrawableTintList = colorList
        }
        binding.troubleshootingButton.setTextColor(colorList)
    }

    private fun setProgressTint(color: Int) {
        binding.pbLoader.setTintColor(color)
    }

    /**
     * Skipped when the fragment is detached, or while a drag is in progress, so that incoming data
     * does not overwrite the value being dragged. invalidateAll at the end makes the data-binding
     * expressions re-evaluate against the new state.
     */
    private fun renderRoom(room: RoomViewModel, withTransition: Boolean) {
        if (context == null) {
            return
        }

        if (timerSliderDraggingInProgress.value?.payload is TimerSlideDraggingState.InProgress) {
            return
        }
        applyGradient(room.getGradient(colorMapper), animate = viewModel.animateBackground)

        updateInsideTemperature(room.isOffline, room.getTemperatureValue(), room.getTemperatureRange())

        updateHumidity(room.isOffline, room.isClimateControlAvailable, room.getHumidityText())
        updateSetpoint(room.getTargetTemperature(), room.getMaxTemperature())

        updateSliderState(room, withTransition)
        updateTimerSeconds(room.getRemainingTime())
        binding.invalidateAll()
    }

    private fun updateSliderState(room: RoomViewModel, withTransition: Boolean) {
        binding.timerSlider.sliderVisibility = room.isPowerOff
        binding.timerSlider.counterVisible = room.isTemporaryOverlay

        // The settings area expands only for a room that is online and overridden; otherwise it
        // collapses.
        if (room.isOnlineAndOverrided) {
            setCurrentSettingsExpanded(true, withTransition)
        } else {
            setCurrentSettingsExpanded(false, withTransition)
        }
    }

    /**
     * When offline the text is cleared; otherwise the temperature is shown together with its
     * range.
     */
    private fun updateInsideTemperature(isOffline: Boolean, temperature: Float?, temperatureRange: Float?) =
        if (isOffline) {
            binding.insideTemperature.clearText()
        } else {
            binding.insideTemperature.showTemperature(temperature, temperatureRange)
        }

    /**
     * When offline only the text is cleared and visibility stays as it was; when online the view
     * is shown only if climate control is available.
     */
    private fun updateHumidity(isOffline: Boolean, isClimateControlled: Boolean, humidityText: String?) =
        if (isOffline) {
            binding.humidityView.clearText()
        } else {
            binding.humidityView.setHumidity(humidityText)
            binding.humidityView.visibility = if (isClimateControlled) View.VISIBLE else View.GONE
        }

    /**
     * Data-driven timer updates are ignored during a drag, so that the text and slider follow the
     * thumb rather than the server countdown.
     */
    private fun updateTimerSeconds(seconds: Int?) {
        if (timerSliderDraggingInProgress.value?.payload is TimerSlideDraggingState.InProgress) {
            return
        }
        updateTimerText(seconds)
        setTimerSliderSeconds(seconds)
    }

    private fun updateTimerText(timerSeconds: Int?) {
        if (context == null) {
            return
        }
        // Posted to the slider's message queue, so the text is applied on the main thread after
        // pending work. Null seconds give null text.
        binding.timerSlider.post {
            binding.timerSlider.text = timerSeconds?.let { timerTextFormatter.format(it) }
        }
    }

    private fun setTimerSliderSeconds(seconds: Int?) {
        binding.timerSlider.setProgressFromSeconds(seconds)
    }

    private fun updateSetpoint(setpointTemperatureValue: Float?, setpointTemperatureStepSizeValue: Float?) {
        binding.currentSetpoint.showTemperature(setpointTemperatureValue, setpointTemperatureStepSizeValue)
    }

    /**
     * About 1.5 s after the call, the position icons' visibility is updated; about 2 s later they
     * are hidden. The delay operator leaves the main thread, so observeOn switches back before the
     * second view update. Each view access checks that the view still exists.
     */
    private fun startTimerAnimation() {
        timerSliderAnimationDisposable =
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (view != null) {
                        binding.timerSlider.updateIconVisibility()
                    }
                }
                .delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (view != null) {
                        binding.timerSlider.hidePositionIcons()
                    }
                }
                .subscribeObservable()
    }

    /**
     * Expanded: the settings area uses ratio 1:1.4, a 10 dp top margin, 20 dp above the smart
     * schedule button and no elevation, with the manual control area visible. Collapsed: ratio
     * 1:1, 41 dp and 54 dp margins, 8 dp elevation and the manual control area gone.
     */
    private fun setCurrentSettingsExpanded(expand: Boolean, withTransition: Boolean) {
        val transitionSet = TransitionSet()
        if(expand){
            transitionSet.addTransition(ChangeBounds()).addTransition(Fade())
        } else{
            transitionSet.addTransition(Fade()).addTransition(ChangeBounds())
        }


        val big = ConstraintSet()
        // Cloning copies the container's current constraints so that only the fields set below
        // change when the set is applied.
        big.clone(binding.container)
        big.setDimensionRatio(R.id.current_settings_area, if(expand) "v,1:1.4" else "v,1:1")
        big.setMargin(R.id.current_settings_area, ConstraintSet.TOP, dpToPixels(if(expand) 10 else 41))
        big.setMargin(R.id.smart_schedule_button, ConstraintSet.TOP, dpToPixels(if(expand) 20 else 54))

        big.setElevation(R.id.current_settings_area, dpToPx(if(expand) 0f else 8f))

        big.applyTo(binding.container)

        val small = ConstraintSet()
        small.clone(binding.currentSettingsArea)

        small.setVerticalBias(R.id.manual_control_area, if(expand) 0.5f else 0f )
        small.setVisibility(R.id.manual_control_area, if(expand) View.VISIBLE else View.GONE)

        if(expand) {
            // Expanded, the setpoint sits below the setting text; collapsed, it is pinned to the
            // top of the settings area.
            small.connect(R.id.current_setpoint, ConstraintSet.TOP, R.id.setting_text, ConstraintSet.BOTTOM);
        } else {
            small.connect(R.id.current_setpoint, ConstraintSet.TOP, R.id.current_settings_area, ConstraintSet.TOP);
        }

        small.applyTo(binding.currentSettingsArea)

        if (expand){
            binding.nextText.show()
        } else {
            binding.nextText.hide()
        }

        // Without withTransition the new layout appears at once, with no animation.
        if (withTransition){
            TransitionManager.beginDelayedTransition(binding.root, transitionSet)
        }
    }

    override fun onTemperatureConfirmed(stateChanged: Boolean, temperatureSliderState: TemperatureSliderState) {
        // The overlay is cancelled first. A new state is sent only when the room has no overlay or
        // the slider reports a change; for example, a room with an overlay and stateChanged =
        // false sends nothing and just pops.
        viewModel.cancelOverlay()
        val room = viewModel.roomState.value
        if (room?.overlay == null || stateChanged) {
            when (temperatureSliderState.roomType) {
                RoomTypeEnum.HEATING, RoomTypeEnum.HOT_WATER -> {
                    // For heating and hot water, power off wins; otherwise the temperature is sent
                    // only when it is not null.
                    if (temperatureSliderState.power == PowerEnum.OFF) {
                        viewModel.setPower(PowerEnum.OFF)
                    } else {
                        temperatureSliderState.temperature?.let { viewModel.setTemperature(it) }
                    }
                }
                RoomTypeEnum.AIR_CONDITIONING -> {
                    // The mode is cast to AcModeEnum, so for air conditioning the slider state
                    // must carry an AcModeEnum or this throws ClassCastException. Any other room
                    // type sends nothing.
                    viewModel.setCoolingState(
                        temperatureSliderState.power,
                        temperatureSliderState.mode as AcModeEnum,
                        temperatureSliderState.temperature,
                        temperatureSliderState.fanSpeed,
                        temperatureSliderState.swing,
                        temperatureSliderState.fanLevel,
                        temperatureSliderState.verticalSwing,
                        temperatureSliderState.horizontalSwing,
                        temperatureSliderState.light
                    )
                }
            }
        }
        // The slider is popped through the first RoomScreenRouter found among the target fragment,
        // the parent fragment and the activity.
        listOf(targetFragment, parentFragment, activity).findFirstInstance(RoomScreenRouter::class.java)?.popBackStack()
    }

    /**
     * With density 2.75, 8 dp gives 22 px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * Rounded to the nearest pixel: with density 2.75, 41 dp is 112.75 px, which rounds to 113.
     */
    private fun dpToPixels(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

    private fun onCloseClick() {
        listOf(targetFragment, parentFragment, activity).findFirstInstance(RoomScreenRouter::class.java)?.close()
    }

    private fun onTroubleshootingClick() {
        router.navigate(
            activity,
            Uri.parse(
                getString(viewModel.getOfflineHelpRes())
            )
        )
    }

    /**
     * Only the text follows the drag; the slider's own progress is left to the view.
     */
    private fun onSecondsDuringDrag(dragSeconds: Int?) {
        updateTimerText(dragSeconds)
    }

    /**
     * Applied only during a drag; a null visibility counts as hidden.
     */
    private fun onUntilTextVisibilityChanged(draggingVisibility: Boolean?) {
        if (timerSliderDraggingInProgress.value?.payload is TimerSlideDraggingState.InProgress) {
            setUntilTextVisible(draggingVisibility == true)
        }
    }

    /**
     * Handles each event once. On start, the until text is hidden and the icon animation is
     * stopped so it cannot change the slider mid-drag. On stop, the overlay is cancelled, the
     * until text is shown again, the final position is committed when interaction is allowed, and
     * the state is reset to null so the guards no longer see a drag.
     */
    private fun onTimerDragStateChanged(event: EventWithData<TimerSlideDraggingState>?) {
        if (event != null && !event.isConsumed) {
            event.consume()
            if (event.payload is TimerSlideDraggingState.InProgress) {
                viewModel.isOverlayActive()
                setUntilTextVisible(false)
                timerSliderAnimationDisposable?.dispose()
                timerSliderAnimationDisposable = null
            } else {
                viewModel.cancelOverlay()
                setUntilTextVisible(true)
                if (viewModel.interaction.value == true) {
                    viewModel.updateTerminationTime((event.payload as TimerSlideDraggingState.Stopped).timerSliderPosition)
                }
                timerSliderDraggingInProgress.value = null
            }
        }
    }

    private fun showStage(stage: StagedProgressBar.Stage) {
        binding.pbLoader.show(stage)
    }

    private fun loadInitialRoom() {
        // Renders the current value right away without animating the layout; later values arrive
        // through the roomState observer.
        viewModel.roomState.value?.let { roomViewModel -> updateRoom(roomViewModel, false) }
    }

    /**
     * InProgress marks an active drag; Stopped carries the position where the thumb was released.
     */
    sealed class TimerSlideDraggingState {
        object InProgress : TimerSlideDraggingState()
        class Stopped(val timerSliderPosition: TimerSliderPosition) : TimerSlideDraggingState()
    }
}
