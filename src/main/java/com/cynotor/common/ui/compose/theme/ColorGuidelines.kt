/*
 * Maps UI roles such as backgrounds, text, accent and input parts to palette colors as extensions
 * on Material Colors. Most getters branch on isLight, which is true for a lightColors palette and
 * false for darkColors, so the active theme picks the value. Some roles only alias another role,
 * and a few top-level values and functions stay the same in both themes.
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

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

/**
 * The TextSecondary pair swapped: light uses the dark-mode grey and dark uses the light-mode grey.
 */
val Colors.TextTertiary: Color
    @Composable
    get() = if (isLight) DarthVader100 else BenderGrey600

/**
 * Surface and top bar both resolve through BackgroundSecondary, so changing that role changes all
 * three.
 */
val Colors.surfaceColor: Color
    @Composable
    get() = BackgroundSecondary

val Colors.topAppBarBackground: Color
    @Composable
    get() = BackgroundSecondary

/**
 * The surface laid over content while it loads; callers dim it with their own alpha.
 */
val Colors.overlayBackground: Color
    @Composable
    get() = if (isLight) White else Black

val Colors.inputText: Color
    @Composable
    get() = TextPrimary

val Colors.inputBorder: Color
    @Composable
    get() = if (isLight) BenderGrey200 else DarthVader500

val Colors.inputPlaceholder: Color
    @Composable
    get() = TextSecondary

/**
 * The border of a focused input, the same accent in both palettes.
 */
val FocusedBorderColor = DoryBlue500

/**
 * The line struck through a price that no longer applies.
 */
val StrikeThroughLine = FlashRed500

/**
 * Reads MaterialTheme.colors, so it follows whichever palette the enclosing theme provides.
 */
@Composable
fun chevronIconColor(): Color = MaterialTheme.colors.TextSecondary

/**
 * Fixed orange in both themes, unlike the star background below.
 */
@Composable
fun ratingStarColor(): Color = BertOrange500

@Composable
fun ratingStarSecondaryColor(): Color = BertOrange400

/**
 * Uses the same light/dark pair as inputBorder.
 */
@Composable
fun ratingStarBackgroundColor(): Color = if (MaterialTheme.colors.isLight) BenderGrey200 else DarthVader500
