/*
 * Single transparent status bar configuration flagged as a dark background.
 */
package com.cynotor.common.util

import android.graphics.Color

object TransparentStatusBarOnDarkBg : StatusBar(
    color = Color.TRANSPARENT,
    darkBackground = true
)
