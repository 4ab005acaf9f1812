package com.cynotor.common.util

import android.content.Context
import com.cynotor.R
import contextcompat.ContextColors

/**
 * The light navigation colour flag is true exactly when dark mode is on.
 */
class TadoNavigationBar(
    context: Context,
    isDarkMode: Boolean
) : NavigationBar(
    animateNavigation = false,
    navigationColour = ContextColors.getColor(context, R.color.bottom_nav_bg),
    isLightNavigationColour = isDarkMode
)
