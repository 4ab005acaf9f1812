/*
 * Holds navigation bar settings: placement above the window, color and dark background.
 */
package com.cynotor.common.util

open class NavigationBar(
    val placeAboveWindow: Boolean,
    val color: Int,
    val darkBackground: Boolean
) {

    override fun toString(): String = "NavigationBar(placeAboveWindow=$placeAboveWindow, color=$color, darkBackground=$darkBackground)"
}
