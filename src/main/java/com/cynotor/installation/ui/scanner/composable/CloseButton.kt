package com.cynotor.installation.ui.scanner.composable

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClickCallback: () -> Unit,
) {
    // The icon paints only a transparent fill. "Close" gives screen readers a label.
    IconButton(
        onClick = onClickCallback,
        content = { Icon(painter = ColorPainter(Color.Transparent), contentDescription = "Close") },
        modifier = modifier
    )
}
