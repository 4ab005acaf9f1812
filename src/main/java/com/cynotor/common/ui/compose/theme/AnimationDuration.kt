package com.cynotor.common.ui.compose.theme

/**
 * Animation duration measured in milliseconds
 */
object AnimationDuration {
    /**
     * 200 ms, while long is 500 ms, two and a half times as long.
     */
    const val normal = 200

    const val long = 500
}
