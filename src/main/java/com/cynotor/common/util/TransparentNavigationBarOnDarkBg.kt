package com.cynotor.common.util

import android.graphics.Color

/**
 * Animated transparent bar for dark backgrounds, flagged as a light navigation colour.
 */
object TransparentNavigationBarOnDarkBg : NavigationBar(
    animateNavigation = true,
    navigationColour = Color.TRANSPARENT,
    isLightNavigationColour = true
)
