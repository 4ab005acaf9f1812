package com.cynotor.room.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import kotlin.math.abs

/**
 * Progress per millisecond: 20 ms advance 1 step, 1000 ms advance 50.
 */
private const val STEP_PER_ONE_MS = 0.05

/**
 * A thin horizontal progress bar that fills in stages while a change is being applied: it moves
 * to the target of each stage at a steady speed and empties at once on the initial stage.
 */
class StagedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    enum class Stage(val targetProgress: Int) {
        INITIAL_STAGE(0),
        FIRST_STAGE(33),
        SECOND_STAGE(66),
        LAST_STAGE(100)
    }

    private var animator: ObjectAnimator? = null

    init {
        max = Stage.LAST_STAGE.targetProgress
        isIndeterminate = false
        progress = Stage.INITIAL_STAGE.targetProgress
    }

    fun show(stage: Stage) {
        animator?.cancel()
        if (stage == Stage.INITIAL_STAGE) {
            progress = stage.targetProgress
            return
        }
        val distance = abs(stage.targetProgress - progress)
        animator = ObjectAnimator.ofInt(this, "progress", progress, stage.targetProgress).apply {
            duration = (distance / STEP_PER_ONE_MS).toLong()
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setTintColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
