/*
 * Transparent navigation bar placed above the window, for dark backgrounds.
 */
package com.cynotor.common.util

import android.graphics.Color

object TransparentNavigationBarOnDarkBg : NavigationBar(
    placeAboveWindow = true,
    color = Color.TRANSPARENT,
    darkBackground = true
)
