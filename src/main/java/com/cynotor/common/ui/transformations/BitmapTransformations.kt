package com.cynotor.common.ui.transformations

/**
 * All the currently available `Glide` transformations.
 */
object BitmapTransformations {

    /**
     * Cached transformations.
     */
    private val trimTransparentBorders by lazy { createTrimTransparentBorders() }

    /**
     * Create a [TrimTransparentBorders] transformation.
     */
    private fun createTrimTransparentBorders() = TrimTransparentBorders()
}
