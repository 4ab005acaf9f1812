/*
 * Picks a light or dark base color for the background and for the content from the system theme.
 * It animates each color toward a faded copy while the button is disabled or loading, then
 * forwards everything to TadoButton.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.SecondaryBlueDark
import com.cynotor.common.ui.compose.theme.SecondaryBlue
import com.cynotor.common.ui.compose.theme.DoryBlue300
import com.cynotor.common.ui.compose.theme.DoryBlue600

/**
 * Secondary button whose colors follow the system dark theme. Background and
 * content colors fade to 0.38 alpha while the button is disabled or loading.
 */
@Composable
fun TadoSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    content: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    checked: Boolean = true,
) {
    // The base color is chosen first so the faded copy keeps the theme's hue. For example, dark
    // theme and disabled gives SecondaryBlueDark at alpha 0.38.
    val background = if (isSystemInDarkTheme()) SecondaryBlueDark else SecondaryBlue
    // Animating the target means a switch of theme or state fades in rather than jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled && !loading) {
            background
        } else {
            background.copy(alpha = 0.38f)
        },
    )
    // isSystemInDarkTheme is read again here, and both reads see the same configuration, so the
    // background and content never mix themes.
    val foreground = if (isSystemInDarkTheme()) DoryBlue300 else DoryBlue600
    val contentColor by animateColorAsState(
        targetValue = if (enabled && !loading) {
            foreground
        } else {
            foreground.copy(alpha = 0.38f)
        },
    )
    // Arguments are positional, so they depend on TadoButton's parameter order.
    TadoButton(
        text,
        onClick,
        modifier,
        content,
        enabled,
        loading,
        checked,
        backgroundColor,
        contentColor,
    )
}
