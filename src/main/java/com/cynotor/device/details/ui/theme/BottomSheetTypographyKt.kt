/*
 * Builds one Material Typography for bottom sheets with four custom styles in the default font
 * family. Styles left out here keep the Typography constructor's defaults.
 */
package com.cynotor.device.details.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

val bottomSheetTypography = run {
    val fontFamily = FontFamily.Default
    // h1 and body1 differ only in weight. body2, used by the mounting error footer, has a 24sp
    // line height on 14sp text and a slightly positive letter spacing.
    Typography(
        h1 = TextStyle(
            fontSize = 17.sp,
            letterSpacing = (-0.02).em,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp
        ),
        body1 = TextStyle(
            fontSize = 17.sp,
            letterSpacing = (-0.02).em,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            letterSpacing = 0.01.em,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        ),
        caption = TextStyle(
            fontSize = 11.sp,
            letterSpacing = (-0.02).em,
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 13.sp
        )
    )
}
