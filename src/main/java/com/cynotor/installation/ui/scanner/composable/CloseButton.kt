/*
 * Provides a close control and, separately, an icon lambda that draws the light or dark close
 * drawable to match the system theme.
 */
package com.cynotor.installation.ui.scanner.composable

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.res.painterResource
import com.cynotor.R

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClickCallback: () -> Unit,
) {
    // The icon slot holds a fully transparent painter, so the button draws nothing visible of its
    // own. It still handles taps and exposes the "Close" content description to accessibility
    // services.
    IconButton(
        onClick = onClickCallback,
        content = { Icon(painter = ColorPainter(Color.Transparent), contentDescription = "Close") },
        modifier = modifier
    )
}

// Close icon drawn in the variant that matches the system theme
internal val closeButtonIcon: @Composable () -> Unit = {
    Image(painter = painterResource(id = (if (isSystemInDarkTheme()) {
        R.drawable.ic_top_close_dark
    } else {
        R.drawable.ic_top_close_light
    })), contentDescription = (null))
}
