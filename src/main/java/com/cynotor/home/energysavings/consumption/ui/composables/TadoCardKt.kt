/*
 * Wraps caller content in a full-width Material card whose default elevation is 0 dp in dark theme
 * and 10 dp otherwise.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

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
    backgroundColor: Color = MaterialTheme.colors.BackgroundSecondary
) {
    Card(
        onClick = onClick ?: {},
        modifier = modifier.fillMaxWidth(),
        // A card with a click handler is always clickable
        enabled = enabled || onClick != null,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        content()
    }
}
