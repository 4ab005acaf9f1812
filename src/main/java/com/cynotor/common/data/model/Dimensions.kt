package com.cynotor.common.data.model

/**
 * A width and height in pixels, e.g. the size computed for a tablet dialog window.
 */
data class Dimensions(
    val width: Float,
    val height: Float
)
