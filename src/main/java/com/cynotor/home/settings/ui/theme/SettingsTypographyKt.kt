/*
 * Defines a private sans-serif Material Typography for settings with custom h2 and body1 styles,
 * while the other Typography slots keep their Material defaults.
 */
package com.cynotor.home.settings.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private val fontFamily = FontFamily.SansSerif

/**
 * Letter spacing is in em, so -0.02em at 15sp tightens h2 by 0.3sp, and -0.01em at 13sp tightens
 * body1 by 0.13sp.
 */
private val settingsTypography = Typography(
    h2 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = (-0.02).em
    ),
    body1 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 13.sp,
        lineHeight = 18.sp,
        letterSpacing = (-0.01).em
    )
)
