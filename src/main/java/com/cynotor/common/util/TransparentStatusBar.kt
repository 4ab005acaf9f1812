/*
 * Status bar using the primary background color with alpha set to 20 of 255, passing on
 * isDarkMode.
 */
package com.cynotor.common.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.cynotor.R

class TransparentStatusBar(context: Context, isDarkMode: Boolean) :
    StatusBar(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.backgroundPrimary), 20), isDarkMode)
