package com.cynotor.installation.ui.scanner.theme.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val fontFamily = FontFamily.Companion.b()

/* Set of Material typography styles to start with */
val installationTypography = Typography(
    h1 = TextStyle(
        fontWeight = FontWeight.Companion.a(),
        fontFamily = fontFamily,
        fontSize = 22.sp,
        lineHeight = 28.sp,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Companion.d(),
        fontFamily = fontFamily,
        fontSize = 17.sp,
        lineHeight = 22.sp,
    ),
)
