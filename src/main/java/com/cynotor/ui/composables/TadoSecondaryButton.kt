/*
 * Renders a secondary button whose background and content colors depend on the system dark-theme
 * setting, and dims them to 38% alpha while it is disabled or loading. Both colors are animated
 * with animateColorAsState, so a change of state fades smoothly rather than switching at once.
 * Everything is then forwarded to TadoButton in the same way as the primary button, only with a
 * different palette.
 */
package com.cynotor.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.DoryBlue300
import com.cynotor.common.ui.compose.theme.DoryBlue600
import com.cynotor.common.ui.compose.theme.SecondaryBlue
import com.cynotor.common.ui.compose.theme.SecondaryBlueDark

@Composable
fun TadoSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    fullWidth: Boolean = true
) {
    // Starts from the light-theme shade and is replaced when the system is dark, so switching the
    // system theme triggers a recomposition that swaps the base color.
    var backgroundColor = SecondaryBlue
    if (isSystemInDarkTheme()) {
        backgroundColor = SecondaryBlueDark
    }
    // For example, enabled=false in light theme animates toward SecondaryBlue at alpha 0.38.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (enabled && !loading) backgroundColor else backgroundColor.copy(alpha = 0.38f)
    )

    // Content color follows the same light/dark switch as the background.
    var contentColor = DoryBlue600
    if (isSystemInDarkTheme()) {
        contentColor = DoryBlue300
    }
    val animatedContentColor by animateColorAsState(
        targetValue = if (enabled && !loading) contentColor else contentColor.copy(alpha = 0.38f)
    )

    TadoButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        isLoading = loading,
        isCompact = fullWidth,
        containerColor = animatedBackgroundColor,
        textColor = animatedContentColor
    )
}
