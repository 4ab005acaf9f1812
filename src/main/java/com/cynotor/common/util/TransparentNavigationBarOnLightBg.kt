package com.cynotor.common.util

import android.graphics.Color

/**
 * Animated transparent bar for light backgrounds; the light-colour flag is false.
 */
object TransparentNavigationBarOnLightBg : NavigationBar(
    animateNavigation = true,
    navigationColour = Color.TRANSPARENT,
    isLightNavigationColour = false
)
