package com.cynotor.common.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's own text styles; title has no Material counterpart.
 */
class TadoTypography(
    val title: TextStyle,
    val h2: TextStyle,
    val body1: TextStyle
)

val tadoTypography = TadoTypography(
    title = TextStyle(
        fontFamily = CustomFontFamilies.default,
        fontWeight = FontWeight.Bold,
        fontSize = 17.sp,
        lineHeight = 22.sp,
        letterSpacing = (-0.02).em
    ),
    h2 = TextStyle(
        fontFamily = CustomFontFamilies.default,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = (-0.02).em
    ),
    body1 = TextStyle(
        fontFamily = CustomFontFamilies.default,
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp,
        lineHeight = 22.sp,
        letterSpacing = (-0.02).em
    )
)

/**
 * The Material typography of [TadoTheme]: h2 and body1 are the app's, the rest Material's defaults.
 */
val typography = Typography(
    defaultFontFamily = CustomFontFamilies.default,
    h2 = tadoTypography.h2,
    body1 = tadoTypography.body1
)
