package com.cynotor.assistant.alexa.ui.composable

import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cynotor.common.ui.compose.theme.TextSecondary

/**
 * The short line between the two logos of the linking header; drawn at reduced opacity when
 * disabled.
 */
@Composable
fun DividerAlexaLinking(enabled: Boolean) {
    Divider(
        modifier = Modifier.width(32.dp),
        color = MaterialTheme.colors.TextSecondary.copy(alpha = if (enabled) 1.0f else 0.38f),
        thickness = 1.dp,
    )
}
