package com.cynotor.widgets.sliders.support

import kotlin.math.roundToInt

/**
 * Modifying of value based on percentage of current drag position.
 *
 * This will restrict dragging in such way that position can be only at start or end
 * (left or right for ltr layout direction, or right or left for rtl layout direction)
 * This is good choice for dragging like interaction of toggle button.
 */
internal object BinarySwitchValueModifier: ValueModifier {

    /**
     * Method will round value to 0 or 1 if terminalChange is true, is will return original value otherwise
     */
    override fun modifyValue(value: Float, terminalChange: Boolean) = if (terminalChange) value.roundToInt().toFloat() else value
}
