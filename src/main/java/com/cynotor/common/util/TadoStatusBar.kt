/*
 * Status bar coloured with backgroundPrimary resolved from the context, with darkBackground set
 * from isDarkMode.
 */
package com.cynotor.common.util

import android.content.Context
import com.cynotor.R
import androidx.core.content.ContextCompat

class TadoStatusBar(
    context: Context,
    isDarkMode: Boolean
) : StatusBar(
    color = ContextCompat.getColor(context, R.color.backgroundPrimary),
    darkBackground = isDarkMode
)
