/*
 * Wraps a Material Card that always fills the available width. By default its elevation is 0 dp in
 * dark theme and 10 dp otherwise, and its background is the theme's secondary background. The card
 * reacts to taps only when a click handler is given or enabled is set.
 */
package com.cynotor.ui.composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cynotor.common.ui.compose.theme.BackgroundSecondary

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TadoCard(
    modifier: Modifier = Modifier,
    elevation: Dp = if (isSystemInDarkTheme()) 0.dp else 10.dp,
    content: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    containerColor: Color = MaterialTheme.colors.BackgroundSecondary
) {
    // fillMaxWidth is appended after whatever the caller's modifier already holds.
    val cardModifier = modifier
        .fillMaxWidth()

    // Either condition makes the card clickable. For example, enabled = false with an onClick
    // still gives a clickable card, and enabled = true without an onClick gives a card that
    // responds to taps but does nothing.
    val clickable = onClick != null || enabled
    // The clickable Card overload needs a handler that is not null, so a missing handler becomes a
    // no-op.
    val finalOnClick = onClick ?: {}

    Card(
        modifier = cardModifier,
        elevation = elevation,
        onClick = finalOnClick,
        enabled = clickable,
        backgroundColor = containerColor
    ) {
        content()
    }
}
