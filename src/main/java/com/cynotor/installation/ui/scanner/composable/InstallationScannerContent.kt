package com.cynotor.installation.ui.scanner.composable

import androidx.compose.runtime.Composable

// Slot content that draws nothing
internal val installationScannerEmptyContent: @Composable () -> Unit = {
}

// Second slot content that draws nothing
internal val installationScannerSecondEmptyContent: @Composable () -> Unit = {
}
