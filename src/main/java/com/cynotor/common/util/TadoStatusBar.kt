package com.cynotor.common.util

import android.content.Context
import com.cynotor.R
import contextcompat.ContextColors

/**
 * The light status bar colour flag is true exactly when dark mode is on.
 */
class TadoStatusBar(
    context: Context,
    isDarkMode: Boolean
) : StatusBar(
    statusBarColour = ContextColors.getColor(context, R.color.backgroundPrimary),
    isLightStatusBarColour = isDarkMode
)
