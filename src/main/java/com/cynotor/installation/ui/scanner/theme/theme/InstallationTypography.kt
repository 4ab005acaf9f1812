/*
 * Text styles of the installation scanner screen, all using the platform default font.
 */
package com.cynotor.installation.ui.scanner.theme.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

private val fontFamily = FontFamily.Default

/** Text styles of the installation scanner screen. */
object InstallationTypography {
    val PageTitle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        fontSize = 22.sp,
        lineHeight = 28.sp,
    )
    val Paragraph = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        fontSize = 17.sp,
        lineHeight = 22.sp,
    )
    /**
     * Derived from Paragraph, so it keeps 17 sp and 22 sp line height and only adds an underline;
     * editing Paragraph changes links too.
     */
    val link = Paragraph.copy(textDecoration = TextDecoration.Underline)
}
