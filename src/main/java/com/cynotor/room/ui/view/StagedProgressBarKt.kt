package com.cynotor.room.ui.view

/**
 * Progress per millisecond: 20 ms advance 1 step, 1000 ms advance 50.
 */
private const val STEP_PER_ONE_MS = 0.05

/**
 * A thin horizontal bar that shows how far a manual change has got: each [Stage] moves the bar on
 * to its share of the width at [STEP_PER_ONE_MS]; [Stage.INITIAL_STAGE] empties it again.
 */
class StagedProgressBar @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : android.widget.ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    private var animator: android.animation.ValueAnimator? = null

    init {
        max = MAX_PROGRESS
        isIndeterminate = false
    }

    enum class Stage(val progress: Int) {
        INITIAL_STAGE(0),
        FIRST_STAGE(MAX_PROGRESS / 3),
        SECOND_STAGE(MAX_PROGRESS * 2 / 3),
        LAST_STAGE(MAX_PROGRESS),
    }

    fun show(stage: Stage) {
        animator?.cancel()
        if (stage == Stage.INITIAL_STAGE) {
            progress = stage.progress
            return
        }
        val distance = (stage.progress - progress).coerceAtLeast(0)
        animator = android.animation.ValueAnimator.ofInt(progress, stage.progress).apply {
            duration = (distance / STEP_PER_ONE_MS).toLong()
            addUpdateListener { progress = it.animatedValue as Int }
            start()
        }
    }

    fun setTintColor(color: Int) {
        progressTintList = android.content.res.ColorStateList.valueOf(color)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MAX_PROGRESS = 1000
    }
}
