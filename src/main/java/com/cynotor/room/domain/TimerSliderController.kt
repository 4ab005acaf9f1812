/*
 * Converts between positions on a timer slider and durations in seconds, using a piecewise scale
 * of 5-, 15-, 30- and 60-minute steps. The base scale has 29 steps. When a next-time-block start
 * date lies in the future, updateTimerSlider adds one step and inserts a step for that block, and
 * later positions shift up by one. toDisplayStep and toAdjustedStep translate between slider
 * positions and the base scale. Callers should set the overlay with setNextTimeBlockOverlay and
 * then call updateTimerSlider before converting values, because the conversions read the state
 * that it computes.
 */
package com.cynotor.room.domain

import com.cynotor.common.ui.customviews.TimeSliderCallback
import com.cynotor.common.util.isWholeNumber
import com.cynotor.common.util.secondsUntil
import com.cynotor.home.data.model.NextTimeBlockOverlayModel
import org.joda.time.DateTime
import kotlin.math.ceil
import kotlin.math.roundToInt

class TimerSliderController(
    private val timerSliderCallback: TimeSliderCallback,
    private val minTime: Int
) {
    /**
     * This only moves between 29 and 30, because expandMaxStep and reduceMaxStep each act only
     * from the other value.
     */
    private var maxStep: Int = INITIAL_PROGRESS_STEPS
    private var nextTimeBlockStartDate: DateTime? = null
    private var nextTimeBlockInSeconds: Int = 0
    private var onNextTimeBlockPressTimeInSeconds: Int? = null
    private var nextTimeBlockActive: Boolean = false
    /**
     * This stays at -1 until updateTimerSlider computes it. The step translations ignore it while
     * there is no start date.
     */
    private var nextTimeBlockStep: Int = -1

    fun updateTimerSlider() {
        nextTimeBlockStartDate?.let {
            if (it.isAfterNow) {
                expandMaxStep()
                nextTimeBlockInSeconds = it.secondsUntil()
                // This must run after expandMaxStep, because floatProgressToStep compares against
                // maxStep - 1.
                nextTimeBlockStep = calculateNextTimeBlockStep()
                timerSliderCallback.onSliderStop()
            } else {
                reduceMaxStep()
                timerSliderCallback.onSliderStart()
            }
        } ?: run {
            reduceMaxStep()
            timerSliderCallback.onSliderStart()
        }
    }

    fun expandMaxStep() {
        if (maxStep == INITIAL_PROGRESS_STEPS) maxStep++
    }

    /**
     * Example: a block 60 minutes away gives 3600 s, which gives 60/15 + 5 = 9.0; that is a whole
     * number, so it becomes step 10, just after base step 9, which is also 60 minutes.
     */
    fun calculateNextTimeBlockStep(): Int {
        val progress = secondsToFloatProgress(nextTimeBlockInSeconds)
        return floatProgressToStep(progress)
    }

    fun hasNextTimeBlockStartDate() = (nextTimeBlockStartDate != null)
    fun progressStepToSeconds(progressStep: Int): Int? {
        // Once a press time has been captured, it takes priority, so the block step keeps the
        // duration it had when it was pressed.
        if (progressStep == nextTimeBlockStep) {
            return onNextTimeBlockPressTimeInSeconds ?: nextTimeBlockInSeconds
        }

        val adjustedProgressStep = progressStep.toAdjustedStep()

        // Example: adjusted step 20 gives 180 + 3 × 30 = 270 minutes, which is 16200 s. Step 28
        // gives 720 minutes, and any step above 28 gives null.
        val timeInMinutes = when {
            adjustedProgressStep <= 8 -> minTime + adjustedProgressStep * 5
            adjustedProgressStep <= 17 -> 45 + (adjustedProgressStep - 8) * 15
            adjustedProgressStep <= 21 -> 180 + (adjustedProgressStep - 17) * 30
            adjustedProgressStep <= 28 -> 300 + (adjustedProgressStep - 21) * 60
            else -> null
        }

        return timeInMinutes?.times(60)
    }

    /**
     * Example: with the block at step 10, 4500 s gives 75/15 + 5 = 10, and because 10 is at least
     * 10 it displays as step 11.
     */
    fun secondsToProgressStep(totalSeconds: Int?): Int {
        return secondsToFloatProgress(totalSeconds)
            .roundToInt()
            .toDisplayStep()
    }

    fun getMaxStep(): Int = maxStep

    /**
     * This is the inverse of progressStepToSeconds. For example, 90 minutes gives 90/15 + 5 = 11,
     * and step 11 maps back to 90 minutes. A null duration maps to maxStep, anything under 5
     * minutes maps to 0, and anything over 720 minutes maps to maxStep - 1.
     */
    fun secondsToFloatProgress(totalSeconds: Int?): Float {
        val totalMinutes = totalSeconds?.div(60f)

        return when {
            totalMinutes == null -> {
                maxStep.toFloat()
            }

            totalMinutes < 5.0 -> 0f
            totalMinutes <= 45.0 -> (totalMinutes / 5).toFloat() - 1
            totalMinutes <= 180.0 -> (totalMinutes / 15) + 5
            totalMinutes <= 300.0 -> (totalMinutes / 30) + 11
            totalMinutes <= 720.0 -> (totalMinutes / 60) + 16
            else -> (maxStep - 1).toFloat()
        }
    }

    fun isNextTimeBlockActive() = nextTimeBlockActive

    fun getNextTimeBlockStep() = nextTimeBlockStep

    fun captureNextTimeBlockPressTime() {
        nextTimeBlockStartDate?.let {
            onNextTimeBlockPressTimeInSeconds = it.secondsUntil()
        }
    }

    fun clearNextTimeBlockPressTime() {
        onNextTimeBlockPressTimeInSeconds = null
    }

    fun reduceMaxStep() {
        if (maxStep > INITIAL_PROGRESS_STEPS) maxStep--
    }

    /**
     * This only stores the overlay values; updateTimerSlider has to run again to recompute maxStep
     * and the block step.
     */
    fun setNextTimeBlockOverlay(nextTimeBlockOverlay: NextTimeBlockOverlayModel?) {
        nextTimeBlockStartDate = nextTimeBlockOverlay?.startDate
        nextTimeBlockActive = (nextTimeBlockOverlay?.isActive == true)
    }

    /**
     * Whole values other than 0 and maxStep - 1 get one added, so that a block landing exactly on
     * a base step is placed after it. For example, 9.0 gives 10, while 8.33 and 0.0 go through
     * ceil and give 9 and 0.
     */
    fun floatProgressToStep(progressInFloat: Float): Int = when {
        progressInFloat.isWholeNumber() &&
                progressInFloat.toInt() != 0 &&
                progressInFloat.toInt() != maxStep - 1 -> {
            progressInFloat.toInt() + 1
        }

        else -> ceil(progressInFloat).toInt()
    }

    /**
     * This maps a slider position back to the base scale by skipping over the inserted block step.
     */
    fun Int.toAdjustedStep(): Int = when {
        hasNextTimeBlockStartDate() && nextTimeBlockStep < this -> this - 1
        else -> this
    }

    /**
     * This maps a base-scale step to its slider position by shifting steps at or above the block
     * step up by one.
     */
    fun Int.toDisplayStep(): Int = when {
        hasNextTimeBlockStartDate() && this >= nextTimeBlockStep -> this + 1
        else -> this
    }

    companion object {
        private const val INITIAL_PROGRESS_STEPS = 29
    }

}
