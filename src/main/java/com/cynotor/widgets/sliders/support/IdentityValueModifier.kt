package com.cynotor.widgets.sliders.support

/**
 * [ValueModifier] returning original value without the adjustment.
 */
internal object IdentityValueModifier: ValueModifier {

    /**
     * Does nothing and simply returns original value.
     */
    override fun modifyValue(value: Float, terminalChange: Boolean) = value
}
