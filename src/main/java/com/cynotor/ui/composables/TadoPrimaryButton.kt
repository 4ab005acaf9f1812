/*
 * Renders a filled primary button that uses the accent color behind white content, and dims both
 * to 38% alpha whenever the button is disabled or loading. Each color goes through
 * animateColorAsState, so toggling those flags fades between the full and dimmed shades instead of
 * jumping. The animated colors and the remaining arguments are then passed on to TadoButton.
 */
package com.cynotor.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.AccentPrimary
import com.cynotor.common.ui.compose.theme.White

@Composable
fun TadoPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    fullWidth: Boolean = true
) {
    // Loading counts as inactive, so enabled=true with loading=true still picks the 0.38-alpha
    // accent.
    val backgroundColor = if (enabled && !loading) {
        androidx.compose.material.MaterialTheme.colors.AccentPrimary
    } else {
        androidx.compose.material.MaterialTheme.colors.AccentPrimary.copy(alpha = 0.38f)
    }

    // The delegate is re-read on every frame of the transition, so TadoButton recomposes with the
    // intermediate colors.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor
    )

    val contentColor = if (enabled && !loading) {
        White
    } else {
        White.copy(alpha = 0.38f)
    }

    val animatedContentColor by animateColorAsState(
        targetValue = contentColor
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
