/*
 * Holds three fixed composable lambdas for the thread debug screen: a title text, a copy icon
 * loaded from app resources, and a back-arrow icon. Each one is created once as an object
 * property, so every use shares the same lambda instance.
 */
package com.cynotor.android.threadDebug.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cynotor.R
import com.cynotor.common.ui.compose.theme.TextPrimary

/**
 * Composable lambdas shared by the thread debug screen.
 */
internal object ComposableSingletonsThreadDebugScreen {
    val titleText: @Composable () -> Unit = {
        Text(
            text = "Thread credentials",
            color = androidx.compose.material.MaterialTheme.colors.TextPrimary
        )
    }

    val copyIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = null
        )
    }

    /**
     * Unlike copyIcon, this icon sets its tint explicitly to the theme's TextPrimary color, the
     * same color the title text uses.
     */
    val tintedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = androidx.compose.material.MaterialTheme.colors.TextPrimary
        )
    }
}
