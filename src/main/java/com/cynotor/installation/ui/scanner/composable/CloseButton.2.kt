package com.cynotor.installation.ui.scanner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cynotor.R

// Close icon drawn in the variant that matches the system theme
internal val closeButtonIcon: @Composable () -> Unit = {
    Image(painter = painterResource(id = (if (isSystemInDarkTheme()) {
        // Chosen in dark theme; isSystemInDarkTheme is read on each recomposition, so switching
        // themes swaps the icon.
        R.drawable.ic_top_close_dark
    } else {
        // Light variant is used whenever the system is not in dark theme.
        R.drawable.ic_top_close_light
    })), contentDescription = (null))
}
