/*
 * Transparent navigation bar placed above the window, for light backgrounds.
 */
package com.cynotor.common.util

import android.graphics.Color

object TransparentNavigationBarOnLightBg : NavigationBar(
    placeAboveWindow = true,
    color = Color.TRANSPARENT,
    darkBackground = false
)
