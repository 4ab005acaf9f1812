package com.cynotor.widgets.sliders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.cynotor.R
import com.cynotor.widgets.ext.dpToPx
import com.cynotor.widgets.sliders.support.IdentityValueModifier
import com.cynotor.widgets.sliders.support.ValueModifier
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Vertical slider whose value is set by dragging or tapping its area.
 */
class SliderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Tints the handle once the layout exists. applyAttributes sets this after inflating, so the
     * tint applies on creation.
     */
    var handleBarColor: Int = DEFAULT_HANDLE_BAR_COLOR
        set(value) {
            field = value
            sliderHandleArea?.backgroundTintList = ColorStateList.valueOf(value)
        }

    internal var valueModifier: ValueModifier = IdentityValueModifier

    /**
     * Runs before the properties declared below it are initialized, so applyAttributes must not
     * read callback, state or the current value.
     */
    init {
        applyAttributes(attrs)
    }

    var callback: Callback? = null

    /**
     * Starts at the top until a value is set.
     */
    private var currentSliderValue = 1f

    /**
     * Current value of the slider, between 0 (bottom) and 1 (top).
     */
    var value: Float
        get() = currentSliderValue
        set(value) {
            // Ignored while the user is dragging, so a programmatic update cannot fight the
            // finger.
            if (!isMoving()) {
                applyValue(valueModifier.modifyValue(value, true), terminalChange = true, externalChange = true)
            }
        }

    /**
     * Lets the first terminal change jump without animation. Later terminal changes animate.
     */
    private val isFirstExternalChange = AtomicBoolean(true)

    private fun applyAttributes(attrs: AttributeSet?) {
        inflate(context, R.layout.view_slider, this)

        // Without attrs, no styled attributes are read and the 60dp default applies. The array is
        // recycled even if reading fails.
        val cornerRadius = attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.SliderView)
                .run {
                    try {
                        handleBarColor = getColor(R.styleable.SliderView_handleBarColor, DEFAULT_HANDLE_BAR_COLOR)
                        getDimensionPixelSize(
                            R.styleable.SliderView_sliderCornerRadius,
                            dpToPx(DEFAULT_CORNER_RADIUS_IN_DP).toInt()
                        ).toFloat()
                    } finally {
                        recycle()
                    }
                }
        } ?: dpToPx(DEFAULT_CORNER_RADIUS_IN_DP)

        sliderOuterArea?.apply {
            background = createRoundedBackground(cornerRadius)
            // Clips the children to the rounded background, so the control area follows its
            // corners.
            clipToOutline = true
        }

        setupTouch()
    }

    /**
     * Only transitions between Settled and Moving notify the callback. Replacing one Moving with
     * another, as every move does, stays silent.
     */
    private var state: State = State.Settled
        set(value) {
            // Moving => not moving
            if (field is State.Moving && value is State.Settled) {
                callback?.onMoveEnd()
            } else if (field is State.Settled && value is State.Moving) {
                callback?.onMoveStart()
            }
            field = value
        }

    sealed class State {
        object Settled : State()

        /**
         * @property initialTouchY Y position the touch started at.
         * @property lastTouchY Last Y position the touch was at.
         * @property totalTouchMovement Total distance in pxs the touch has had since [initialTouchY]
         * @property initialSliderY Y position the controller was at when the touch began.
         */
        data class Moving(
            val initialTouchY: Float,
            val lastTouchY: Float = initialTouchY,
            val totalTouchMovement: Float = 0f,
            // the position in pxs the slider's control area was at during the beginning of the press
            val initialSliderY: Float
        ) : State() {

            /**
             * Shifts the slider's start offset by the finger's travel, so a drag moves relative to
             * where the slider was instead of jumping to the finger. For example, 100 - (300 -
             * 250) = 50.
             */
            fun toSliderY(currentY: Float) = initialSliderY - (initialTouchY - currentY)

            /**
             * Adds absolute steps, so back-and-forth motion also counts against the click
             * threshold.
             */
            fun withNewTouch(newY: Float) = copy(
                lastTouchY = newY,
                totalTouchMovement = totalTouchMovement + abs(newY - lastTouchY)
            )
        }
    }

    /**
     * Looked up on every access; null until view_slider is inflated.
     */
    private val sliderControlArea: ConstraintLayout?
        get() = findViewById(R.id.slider_control_area)

    private val sliderHandleArea: View?
        get() = findViewById(R.id.slider_handle_area)

    private val sliderOuterArea: ConstraintLayout?
        get() = findViewById(R.id.slider_outter_area)

    fun clampToUnitRange(value: Float): Float =
        value.coerceIn(0f, 1f)

    fun clampSliderPosition(value: Float): Float =
        value.coerceIn(
            MIN_SLIDER_POSITION,
            MAX_SLIDER_POSITION
        )

    fun createRoundedBackground(radiusInPx: Float): Drawable {
        // Eight values: an x and a y radius for each of the four corners.
        val radii = FloatArray(8) { radiusInPx }
        val roundRect = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(roundRect)
        drawable.paint.color =
            Color.parseColor(
                DEFAULT_BACKGROUND_COLOR
            )
        return drawable
    }

    fun isMoving() = state is State.Moving

    fun updateFromTouch(y: Float, view: View, terminalChange: Boolean) {
        val height = view.measuredHeight

        // A zero height before layout is skipped to avoid dividing by it.
        if (height != 0) {
            val percentage = touchYToPercentage(y, height)
            val newValue = valueModifier.modifyValue(positionToPercentage(percentage), terminalChange)
            applyValue(newValue, terminalChange, externalChange = false)
        }
    }

    /**
     * Setup touch listener so that, when the slider area is touched and moved, the handle moves with the user's
     * finger.
     */
    fun setupTouch() {
        sliderOuterArea?.setOnTouchListener { v, e ->
            var result = false

            val y = e.y

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Skip all drags if disabled
                    if (!isEnabled) {
                        return@setOnTouchListener result
                    }

                    // Records the slider's current offset from the top in px, so a drag continues
                    // from where the slider is.
                    state = State.Moving(
                        initialTouchY = y,
                        initialSliderY = percentageToOffset(
                            percentageToPosition(
                                value
                            ),
                            measuredHeight
                        )
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val moving = state as? State.Moving

                    // The threshold is 1% of the height, e.g. 8px on an 800px view. A click jumps
                    // to the raw touch point instead of using the relative drag.
                    if (moving != null) {
                        // It is a click if the total movement was within magic number
                        if (moving.totalTouchMovement <= MAX_MOVEMENT_FOR_CLICK * measuredHeight) {
                            updateFromTouch(
                                y = y,
                                view = v,
                                terminalChange = true
                            )
                        } else {
                            updateFromTouch(
                                y = moving.toSliderY(y),
                                view = v,
                                terminalChange = true
                            )
                        }
                    }

                    // Settling here fires onMoveEnd.
                    state = State.Settled

                    result = true
                }

                MotionEvent.ACTION_MOVE -> {
                    val moving = state as? State.Moving

                    if (moving != null) {
                        updateFromTouch(
                            y = moving.toSliderY(y),
                            terminalChange = false,
                            view = v
                        )

                        // Stored after applying, so the next step is measured from this touch.
                        state = moving.withNewTouch(y)
                    }

                    result = true
                }

                else -> Unit
            }

            result
        }
    }

    /**
     * Maps a 0..1 value onto the slider range. For example, 0.5 gives 0.08 + 0.5 * 0.9199999 ≈
     * 0.54.
     */
    fun percentageToPosition(sliderPerc: Float): Float =
        clampSliderPosition(
            MIN_SLIDER_POSITION +
                    (sliderPerc * (MAX_SLIDER_POSITION - MIN_SLIDER_POSITION))
        )

    /**
     * Sets the [sliderControlArea] to have the requested [viewPercentage].
     */
    fun updateControlPosition(viewPercentage: Float, animate: Boolean) {
        // Animate the control area to its new position.
        if (animate) {
            // Must start before the constraints change for that change to be animated.
            sliderOuterArea?.let { TransitionManager.beginDelayedTransition(it) }
        }

        sliderControlArea?.run {
            val constraints = ConstraintSet()
            constraints.clone(sliderOuterArea)
            constraints.constrainPercentHeight(id, viewPercentage)
            constraints.applyTo(sliderOuterArea)
        }
    }

    /**
     * This is used internally to apply a new slider value from either a touch event or a direct property set. Note
     * that this will skip the value modifier.
     *
     * @param internalValue Internal value to apply to the slider.
     * @param terminalChange If true, will trigger a [Callback.onValueChanged] with terminalChange as true.
     * @param externalChange If true, will trigger a [Callback.onValueChanged] with externalChange as true.
     */
    fun applyValue(internalValue: Float, terminalChange: Boolean, externalChange: Boolean) {
        val clamped = clampToUnitRange(internalValue)

        // Animates only terminal changes after the first, external or touch. Because &&
        // short-circuits, the flag is consumed only when terminalChange is true.
        updateControlPosition(
            percentageToPosition(clamped),
            terminalChange && !isFirstExternalChange.compareAndSet(true, false)
        )

        // The callback runs before currentSliderValue is stored, so reading value inside it still
        // returns the previous value.
        callback?.onValueChanged(clamped, externalChange, terminalChange)

        currentSliderValue = clamped
    }

    /**
     * Inverse of percentageToPosition. Positions below 0.08 give 0.
     */
    fun positionToPercentage(viewPerc: Float): Float =
        clampToUnitRange(
            (viewPerc - MIN_SLIDER_POSITION) / (MAX_SLIDER_POSITION - MIN_SLIDER_POSITION)
        )

    /**
     * Position counts from the bottom, offset from the top: 0.54 of 1000px is 460px down.
     */
    fun percentageToOffset(viewPercentage: Float, height: Int) =
        (1f - viewPercentage) * height

    /**
     * Touch y counts from the top: y = 250 of 1000 gives 0.75, then it is clamped to the slider
     * range.
     */
    fun touchYToPercentage(y: Float, height: Int) =
        clampSliderPosition(1 - (y / height))

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // INVISIBLE keeps the controls' space, so the layout does not shift. Drags are also
        // refused at ACTION_DOWN while disabled.
        val controlsVisibility = if (enabled) View.VISIBLE else View.INVISIBLE
        sliderControlArea?.visibility = controlsVisibility
        sliderHandleArea?.visibility = controlsVisibility
    }

    interface Callback {

        /**
         * Called once when a touch starts moving the slider.
         */
        fun onMoveStart()

        /**
         * Called whenever the linked value of the slider changes.
         *
         * @param value New value of the slider, clamped between 0 and 1.
         * @param externalChange Whether this was done from an external property (like [SliderView.value]) or
         * triggered from the user touch event.
         * @param terminalChange Whether this change represents a change that wont be updated further (This is most
         * useful when the user drags states but doesn't let go).
         */
        fun onValueChanged(value: Float, externalChange: Boolean, terminalChange: Boolean)

        /**
         * Called once when a touch ends moving the slider.
         */
        fun onMoveEnd()
    }

    companion object {
        private const val DEFAULT_HANDLE_BAR_COLOR = Color.BLACK

        private const val DEFAULT_BACKGROUND_COLOR = "#33FFFFFF"
        private const val DEFAULT_CORNER_RADIUS_IN_DP = 60f

        private const val MIN_SLIDER_POSITION = 0.08f
        private const val MAX_SLIDER_POSITION = 0.9999999f

        /**
         * If the touch movement, as a percentage of measured height, is below this threshold, then the touch is
         * considered to be a click.
         */
        private const val MAX_MOVEMENT_FOR_CLICK = 0.01f
    }

}
