/*
 * Wraps composable content in MaterialTheme with a light or dark color palette, the shared
 * typography and the app shapes. Dark mode follows the system setting unless the caller passes
 * darkTheme. Nested composables read these colors through MaterialTheme.colors, and the role
 * extensions pick their values from that palette's isLight flag.
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val lightColorPalette = lightColors(
    primary = DoryBlue500,
    primaryVariant = DoryBlue500_White_10,
    secondary = BertOrange500,
    secondaryVariant = BertOrange500_White_10,
    background = BenderGrey200_White_20,
    surface = White,
    error = FlashRed600_White_10,
    onPrimary = White,
    onSecondary = White,
    onBackground = BenderGrey900,
    onSurface = BenderGrey900,
    onError = FlashRed600
)

/**
 * darkColors sets isLight to false, which makes every isLight branch in the role extensions pick
 * its dark value.
 */
private val darkColorPalette = darkColors(
    primary = DoryBlue400,
    primaryVariant = DarthVader600,
    secondary = BertOrange400,
    secondaryVariant = DarthVader600,
    background = Black,
    surface = DarthVader900,
    error = DarthVader600,
    onPrimary = White,
    onSecondary = White,
    onBackground = White,
    onSurface = White,
    onError = FlashRed300
)

/**
 * Composables outside this wrapper get Material's default light colors, not these palettes.
 */
@Composable
fun TadoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) darkColorPalette else lightColorPalette,
        typography = typography,
        shapes = getTadoShapes()
    ) {
        content()
    }
}
