package com.cynotor.common.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each role reads Colors.isLight, so it follows the palette the enclosing MaterialTheme supplies,
 * not the system setting.
 */
val Colors.BackgroundPrimary: Color
    @Composable
    get() = if (isLight) BenderGrey200_White_20 else Black

val Colors.BackgroundSecondary: Color
    @Composable
    get() = if (isLight) White else DarthVader900

val Colors.BackgroundTertiary: Color
    @Composable
    get() = if (isLight) BenderGrey200_White_20 else DarthVader800

val Colors.TextPrimary: Color
    @Composable
    get() = if (isLight) BenderGrey900 else White

val Colors.TextSecondary: Color
    @Composable
    get() = if (isLight) BenderGrey600 else DarthVader100

val Colors.AccentPrimary: Color
    @Composable
    get() = if (isLight) DoryBlue500 else DoryBlue400
