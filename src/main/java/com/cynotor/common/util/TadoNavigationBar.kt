/*
 * Navigation bar not placed above the window, coloured with bottom_nav_bg resolved from the
 * context, with darkBackground set from isDarkMode.
 */
package com.cynotor.common.util

import android.content.Context
import com.cynotor.R
import androidx.core.content.ContextCompat

class TadoNavigationBar(
    context: Context,
    isDarkMode: Boolean
) : NavigationBar(
    placeAboveWindow = false,
    color = ContextCompat.getColor(context, R.color.bottom_nav_bg),
    darkBackground = isDarkMode
)
