package com.cynotor.widgets.sliders.support

/**
 * Eg. used to round value to closest step.
 *
 * Can be stateless as inline object so lambdas are allowed if needed.
 */
internal fun interface ValueModifier {

    /**
     * @param value Raw value from [TadoSlider].
     * @param terminalChange If true this is value that will be set.
     *
     * @return Value of the position that is allowed.
     */
    fun modifyValue(value: Float, terminalChange: Boolean): Float
}
