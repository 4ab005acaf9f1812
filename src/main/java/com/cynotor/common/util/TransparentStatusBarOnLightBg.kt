/*
 * Single transparent status bar configuration flagged as a light background.
 */
package com.cynotor.common.util

import android.graphics.Color

object TransparentStatusBarOnLightBg : StatusBar(
    color = Color.TRANSPARENT,
    darkBackground = false
)
