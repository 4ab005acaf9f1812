/*
 * Shows a seek bar for picking a timer length, with a text counter or infinity icon above it and
 * two marker icons: one at the infinity end and one at the next-time-block step. The mapping
 * between seek-bar steps and seconds lives in TimerSliderController, which is built with this view
 * as its TimeSliderCallback; the callbacks onSliderStart and onSliderStop rebuild the dots and
 * max. User drags go through the SeekBar listener, which refreshes the icons and reports a
 * TimerSliderPosition to onTimeChangedListener. Callers push state in through
 * setProgressFromSeconds and setNextTimeBlockData. Icon placement uses measured widths, so it is
 * first computed after layout.
 */
package com.cynotor.common.ui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.cynotor.R
import com.cynotor.common.util.dpToPx
import com.cynotor.databinding.TimerSliderViewBinding
import com.cynotor.home.data.model.NextTimeBlockOverlayModel
import com.cynotor.room.data.model.TimerSliderPosition
import com.cynotor.room.domain.TimerSliderController

class TimerSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TimeSliderCallback {

    /**
     * Position changes are reported only for user drags; the start and stop calls follow touch
     * tracking.
     */
    interface OnTimeChanged {
        fun onPositionChanged(timerSliderPosition: TimerSliderPosition)
        fun onTrackingStarted()
        fun onTrackingStopped(timerSliderPosition: TimerSliderPosition)
    }

    var onTimeChangedListener: OnTimeChanged? = null
    /**
     * When true, the marker icons fade out as a drag ends and updateIconsIfManual does nothing;
     * when false, external updates refresh the icons instead.
     */
    var autoHideIcons = true

    /**
     * Read from the styled attributes before the controller is built. Later changes never reach
     * the controller, which receives the value only once.
     */
    private var minTime = 5

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val dataBinding = DataBindingUtil.inflate<TimerSliderViewBinding>(
        LayoutInflater.from(context),
        R.layout.timer_slider_view,
        this,
        true
    )

    private val manualControlTimerText = dataBinding.manualControlTimerText
    private val infiniteIcon = dataBinding.infiniteIcon
    private val progress = dataBinding.progress
    private val ivNextTimeBlockIcon = dataBinding.ivNextTimeBlockIcon
    private val ivInfinityIcon = dataBinding.ivInfinityIcon

    private val timerSlideController: TimerSliderController

    /**
     * After a null is set, the getter returns an empty string, not null, and the infinity icon
     * shows in place of the counter.
     */
    var text: String?
        get() = manualControlTimerText.text.toString()
        set(value) {
            if (value == null) {
                manualControlTimerText.text = ""
                manualControlTimerText.visibility = View.INVISIBLE
                infiniteIcon.visibility = View.VISIBLE
            } else {
                manualControlTimerText.text = value
                manualControlTimerText.visibility = View.VISIBLE
                infiniteIcon.visibility = View.INVISIBLE
            }

        }

    var sliderVisibility = true
        set(value) {
            progress.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Both this setter and the text setter change the counter's visibility, so whichever runs last
     * wins.
     */
    var counterVisible = true
        set(value) {
            manualControlTimerText.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.TimerSliderView,
                0, 0
            )
                .apply {
                    try {
                        // Indexes follow the attribute order in the styleable. Assigning through
                        // the properties runs their setters, so the views update at once.
                        minTime = getInt(1, 5)
                        sliderVisibility = getBoolean(2, true)
                        counterVisible = getBoolean(0, true)

                    } finally {
                        // Runs in finally so the TypedArray is released even if a read throws.
                        recycle()
                    }
                }
        }

        // The controller must exist before onSliderStart, which reads its max step.
        timerSlideController = TimerSliderController(this, minTime)
        onSliderStart()

        progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Progress set in code, as in setProgressFromSeconds, does not notify the
                // listener.
                if (fromUser) {
                    updateIconVisibility()
                    onTimeChangedListener?.onPositionChanged(getTimerSliderPosition())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                updateIconVisibility()
                // The max is refreshed on every touch because the controller's max step may have
                // changed since the last drag.
                seekBar.max = timerSlideController.getMaxStep()
                timerSlideController.captureNextTimeBlockPressTime()
                onTimeChangedListener?.onTrackingStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (this@TimerSliderView.autoHideIcons) {
                    hidePositionIcons()
                }
                timerSlideController.clearNextTimeBlockPressTime()
                onTimeChangedListener?.onTrackingStopped(getTimerSliderPosition())
            }
        })
        // Measured widths are zero before the first layout. The listener removes itself, so it
        // runs only once; later repositioning comes from onSliderStop.
        progress.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateNextTimeBlockMargin()
                progress.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Null seconds means the infinity position. The step equal to the next-time-block step is
     * reported as that position even though it also has seconds.
     */
    private fun getTimerSliderPosition(): TimerSliderPosition {
        val secondsFromProgress = timerSlideController.progressStepToSeconds(progress.progress)
        return when {
            secondsFromProgress == null -> TimerSliderPosition.InfinityPosition
            progress.progress == timerSlideController.getNextTimeBlockStep() -> TimerSliderPosition.NextTimeBlockPosition(secondsFromProgress)
            else -> TimerSliderPosition.RegularTimerPosition(secondsFromProgress)
        }
    }

    override fun onSliderStart() {
        progress.clearDots()
        progress.addDot(timerSlideController.getMaxStep())
        progress.max = timerSlideController.getMaxStep()
    }

    /**
     * Resets the dots and max through onSliderStart, then adds a dot at the next-time-block step
     * and moves its icon there.
     */
    override fun onSliderStop() {
        onSliderStart()
        progress.addDot(timerSlideController.getNextTimeBlockStep())
        updateNextTimeBlockMargin()
    }

    fun updateNextTimeBlockMargin() {
        val margin = getNextTimeBlockOffset()
        val lp = ivNextTimeBlockIcon.layoutParams as ViewGroup.MarginLayoutParams
        val progressLp = progress.layoutParams as ViewGroup.MarginLayoutParams
        // The offset is measured from the seek bar's own left edge, so the seek bar's left margin
        // is added.
        lp.marginStart = margin + progressLp.leftMargin
        ivNextTimeBlockIcon.layoutParams = lp
    }

    // Horizontal offset that centres the next-time-block icon over its step on the seek bar.
    fun getNextTimeBlockOffset(): Int {
        val progressWidthWithoutPadding = (progress.measuredWidth - progress.paddingLeft - progress.paddingRight)
        val iconHalf = ivNextTimeBlockIcon.measuredWidth / 2
        // With a width of 500, padding of 20 on each side, step 3 of max 12 and an icon half-width
        // of 12, this gives 460*3/12 + 20 - 12 = 123. Integer division truncates.
        return ((progressWidthWithoutPadding * timerSlideController.getNextTimeBlockStep()) / progress.max) + progress.paddingLeft - iconHalf
    }

    fun hidePositionIcons() {
        listOf(ivInfinityIcon, ivNextTimeBlockIcon).forEach { view ->
            if (view.visibility != View.INVISIBLE) {
                // Views that are already invisible are skipped. Alpha is reset to 1 when the
                // animation ends, so the icon is fully opaque when shown again.
                view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.INVISIBLE
                        view.alpha = 1f
                    }
                }).start()
            }
        }
    }

    fun updateIconsIfManual() {
        if (autoHideIcons.not()) {
            updateIconVisibility()
        }
    }

    /**
     * Checks whether the next-time-block icon starts past the point where the infinity icon
     * begins, which is the width minus the icon width minus 3dp. For example, with a width of 460,
     * an icon width of 24 and 3dp as 6px, the limit is 430, so a marginStart of 435 overlaps.
     */
    fun isIconOverlapping(): Boolean {
        return if (timerSlideController.hasNextTimeBlockStartDate()) {
            val progressWidth = (progress.measuredWidth - progress.paddingLeft - progress.paddingRight)
            val iconMargin = dpToPx(3, resources)
            val iconOffset = progressWidth - ivInfinityIcon.measuredWidth - iconMargin
            val lp = ivNextTimeBlockIcon.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart > iconOffset
        } else {
            false
        }
    }

    fun updateIconVisibility() {

        val transition = AutoTransition()
        transition.addTarget(R.id.iv_next_time_block_icon)
        transition.addTarget(R.id.iv_infinity_icon)
        // Starts the transition before the visibility changes so that they animate; only the two
        // marker icons are targeted.
        TransitionManager.beginDelayedTransition(this, transition)

        // When the icons overlap, only one is shown: the infinity icon at the max step, the
        // next-time-block icon elsewhere.
        val shouldHideInfinityIcon = isIconOverlapping() && progress.progress != timerSlideController.getMaxStep()
        val infinityVisibility = if (shouldHideInfinityIcon) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        ivInfinityIcon.visibility = infinityVisibility

        // The next-time-block icon also hides when there is no next-block start date or the seek
        // bar is not shown.
        val shouldHideNextTimeBlock = !timerSlideController.hasNextTimeBlockStartDate() || !progress.isShown
                || (isIconOverlapping() && progress.progress == timerSlideController.getMaxStep())
        val timeBlockVisibility = if (shouldHideNextTimeBlock) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        ivNextTimeBlockIcon.visibility = timeBlockVisibility
    }

    fun setProgressFromSeconds(seconds: Int?) {
        // The controller is updated first so the steps read below reflect its current state.
        timerSlideController.updateTimerSlider()
        if (timerSlideController.isNextTimeBlockActive()) {
            progress.progress = timerSlideController.getNextTimeBlockStep()
        } else {
            progress.progress = timerSlideController.secondsToProgressStep(seconds)
        }
        this.updateIconsIfManual()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The enabled state is passed on to the seek bar, because a FrameLayout does not pass it
        // to its children.
        progress.isEnabled = enabled
    }

    fun setNextTimeBlockData(nextTimeBlockOverlayModel: NextTimeBlockOverlayModel?) {
        // A null model is handed to the controller unchanged, and the slider is updated before the
        // icons are refreshed.
        timerSlideController.setNextTimeBlockOverlay(nextTimeBlockOverlayModel)
        timerSlideController.updateTimerSlider()
        this.updateIconsIfManual()
    }
}
