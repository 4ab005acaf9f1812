/*
 * Supplies the content lambda for an AnimatedVisibility block: a full-size Surface in the theme's
 * overlay background colour, drawn at 0.7 alpha, which holds TadoCircularProgressBar.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.cynotor.common.ui.compose.theme.overlayBackground

// Semi-transparent full-size surface showing the circular progress bar
internal val progressBarOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize().alpha(0.7f),
        color = MaterialTheme.colors.overlayBackground
    ) {
        // The alpha modifier sits on the Surface, so this progress bar is also drawn at 0.7
        // opacity.
        TadoCircularProgressBar()
    }
}

private const val LOADING_SPINNER_OVERLAY_ALPHA = 0.7f
