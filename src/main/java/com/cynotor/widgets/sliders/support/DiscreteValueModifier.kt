package com.cynotor.widgets.sliders.support

import kotlin.math.roundToInt

/**
 * [ValueModifier] providing discrete position support for drag functionality.
 */
internal class DiscreteValueModifier: ValueModifier {

    /**
     * Number of steps between 0f and 1f on a line that TadoSlider goes from start to end.
     */
    private var steps: Int = 0

    /**
     * Cached on first read, so later changes to steps are ignored; with 4 steps this is 0.25.
     */
    val oneStep: Float by lazy { 1f / steps }

    /**
     * Round to closest step and convert to percentage.
     */
    override fun modifyValue(value: Float, terminalChange: Boolean) =
        if (terminalChange) value.percentageToStep().roundToInt().toFloat().stepToPercentage() else value

    fun Float.percentageToStep() = this / oneStep

    /**
     * Clamped so values dragged past either end still land on 0 or 1; 0.6 becomes step 2.4, rounds
     * to 2, then 0.5.
     */
    fun Float.stepToPercentage() = (this * oneStep).coerceIn(0f, 1f)
}
