/*
 * Defines the palette as opaque ARGB color constants, named by hue family and shade step. The
 * theme palettes and the light/dark role extensions in this package pick from these values.
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.ui.graphics.Color

private val Transparent = Color.Transparent

val White = Color.White

val Black = Color.Black

val BenderGrey200 = Color(0xFFD7DEE4)

val BenderGrey200_White_20 = Color(0xFFF7F8FA)

val BenderGrey600 = Color(0xFF6F8091)

val BenderGrey900 = Color(0xFF213953)

val DoryBlue400 = Color(0xFF1A7BFF)

val DoryBlue300 = Color(0xFF3389FF)

val DoryBlue500 = Color(0xFF006CFF)

val DoryBlue500_White_10 = Color(0xFFE6F0FF)

val DoryBlue600 = Color(0xFF0061E6)

val BertOrange400 = Color(0xFFFFB21A)

val BertOrange500 = Color(0xFFFFA900)

val BertOrange500_White_10 = Color(0xFFFFF6E6)

val FlashRed300 = Color(0xFFFF5533)

private val FlashRed400 = Color(0xFFFF401A)

val FlashRed500 = Color(0xFFFF2B00)

val FlashRed600 = Color(0xFFE62700)

val FlashRed600_White_10 = Color(0xFFFFEAE6)

val DarthVader100 = Color(0xFF7E7E86)

val DarthVader500 = Color(0xFF4C4C52)

val DarthVader600 = Color(0xFF404045)

val DarthVader800 = Color(0xFF27272A)

val DarthVader900 = Color(0xFF1C1C1E)

val ZeldaGreen300 = Color(0xFF4BCF98)

val ZeldaGreen400 = Color(0xFF37C98D)

/**
 * Black at 20% alpha, a dimming layer over content.
 */
val TransparentOverlayFill = Black.copy(0.2f)

/**
 * Same value as DoryBlue500_White_10.
 */
val SecondaryBlue = Color(0xFFE6F0FF)

/**
 * Same value as DarthVader600.
 */
val SecondaryBlueDark = Color(0xFF404045)
