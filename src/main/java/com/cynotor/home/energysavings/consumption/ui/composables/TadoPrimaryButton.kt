/*
 * Turns the theme accent and white into colors that animate with the enabled and loading flags,
 * then passes its own inputs and the two animated colors on to TadoButton. The chosen target is
 * recomputed on each recomposition, and the animation follows any change.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.AccentPrimary
import com.cynotor.common.ui.compose.theme.White

/**
 * Primary button. Background and content colors fade to 0.38 alpha while
 * the button is disabled or loading.
 */
@Composable
fun TadoPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    content: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    checked: Boolean = true,
) {
    // animateColorAsState eases between targets instead of jumping, so setting loading to true
    // fades the accent toward its 38% copy over the animation.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled && !loading) {
            MaterialTheme.colors.AccentPrimary
        } else {
            MaterialTheme.colors.AccentPrimary.copy(alpha = 0.38f)
        },
    )
    // Uses the same enabled-and-not-loading test as the background, so text and fill always fade
    // together.
    val contentColor by animateColorAsState(
        targetValue = if (enabled && !loading) {
            White
        } else {
            White.copy(alpha = 0.38f)
        },
    )
    // Arguments go by position, so their order must match TadoButton's parameter order.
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
