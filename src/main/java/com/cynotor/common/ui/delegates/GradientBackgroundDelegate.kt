/*
 * Paints a view's background with a two-color top-to-bottom gradient and, when asked, animates
 * over 300 ms from the last applied gradient to a new one. applyGradient stores the target in
 * gradient, then either paints at once or starts a ValueAnimator whose frames call
 * updateGradientAnimation. That method blends the previous and target colors and repaints through
 * applyGradientToView. previousGradient changes only after an immediate paint or a finished
 * animation, so it stays the start point while frames run. One GradientDrawable, taken from a
 * mutated layer template, is reused for every paint.
 */
package com.cynotor.common.ui.delegates

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cynotor.R
import com.cynotor.common.data.mapper.ColorMapper
import com.cynotor.common.data.mapper.HsluvEvaluator
import com.cynotor.common.data.model.Gradient
import com.cynotor.common.domain.usecase.IsDarkModeEnabledUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Alpha passed to both gradient colors when dark mode is on; light mode uses the solid colors
 * instead.
 */
private const val ROOM_DARK_MODE_BACKGROUND_ALPHA = 64

/**
 * ColorMapper calls are forwarded to colorMapper; isDarkModeEnabled is looked up through Koin the
 * first time it is read.
 */
class GradientBackgroundDelegate(private val colorMapper: ColorMapper) : ColorMapper by colorMapper,
    KoinComponent {

    val isDarkModeEnabled: IsDarkModeEnabledUseCase by inject()

    /**
     * Target of the latest applyGradient call; animation frames read it, so it is set before any
     * animator starts.
     */
    lateinit var gradient: Gradient
    private var previousGradient: Gradient? = null

    private var gradientDrawable: GradientDrawable? = null

    // Stores the new gradient and applies it to the root, animating from the previous one when requested
    fun applyGradient(newGradient: Gradient, root: ViewGroup, animate: Boolean, hsluev: Boolean): Gradient {
        gradient = newGradient
        val previousGradient = previousGradient
        // Example: on the first call previousGradient is null, so the gradient is painted at once
        // and becomes the start point for the next animated call.
        return if (previousGradient == null || previousGradient == gradient || !animate) {
            this.previousGradient = gradient
            applyGradientToView(root, gradient)
            gradient
        } else {
            val currentGradient = gradient
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { updateGradientAnimation(hsluev, this, this@GradientBackgroundDelegate, root, it) }
                duration = 300L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // NOOP
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The target becomes the start point only here; a cancelled animation
                        // leaves previousGradient unchanged.
                        this@GradientBackgroundDelegate.previousGradient = currentGradient
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // NOOP
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // NOOP
                    }
                })
            }.start()
            gradient
        }
    }

    fun applyGradientToView(
        root: View,
        gradient: Gradient
    ) {
        // Built on the first paint only; mutate() keeps these color changes from reaching other
        // users of the same drawable resource.
        if (gradientDrawable == null) {
            val drawable = ContextCompat.getDrawable(root.context, R.drawable.gradient_linear_top_to_bottom_template)
            val mutated = drawable!!.mutate()
            val layeredTemplateDrawable = mutated as LayerDrawable
            val gradientDrawable = layeredTemplateDrawable.findDrawableByLayerId(R.id.top_to_bottom_gradient)
            this@GradientBackgroundDelegate.gradientDrawable = gradientDrawable as GradientDrawable
        }

        this.gradientDrawable?.colors = if (isDarkModeEnabled.isDarkModeEnabled()) {
            intArrayOf(
                gradient.startColorWithAlpha(ROOM_DARK_MODE_BACKGROUND_ALPHA),
                gradient.endColorWithAlpha(ROOM_DARK_MODE_BACKGROUND_ALPHA)
            )
        } else {
            intArrayOf(gradient.solidStartColor(), gradient.solidEndColor())
        }

        root.background = gradientDrawable
    }

    companion object {
        /**
         * Per frame, blends top with top and bottom with bottom at the animator's fraction.
         * Example: fraction 0.5 gives colors halfway between previous and target, through
         * HsluvEvaluator when isHsluv is true, else ArgbEvaluator.
         */
        fun updateGradientAnimation(
            isHsluv: Boolean,
            valueAnimator: ValueAnimator,
            delegate: GradientBackgroundDelegate,
            root: ViewGroup,
            it: ValueAnimator
        ) {
            @Suppress("UNCHECKED_CAST")
            val evaluator: TypeEvaluator<Any> = if (isHsluv) {
                HsluvEvaluator() as TypeEvaluator<Any>
            } else {
                ArgbEvaluator()
            }

            val deepFrom = evaluator.evaluate(
                valueAnimator.animatedFraction,
                delegate.previousGradient!!.top,
                delegate.gradient.top,
            ) as Int

            val deepTo = evaluator.evaluate(
                valueAnimator.animatedFraction,
                delegate.previousGradient!!.bottom,
                delegate.gradient.bottom,
            ) as Int

            delegate.applyGradientToView(root, Gradient(deepFrom, deepTo))
        }
    }
}
