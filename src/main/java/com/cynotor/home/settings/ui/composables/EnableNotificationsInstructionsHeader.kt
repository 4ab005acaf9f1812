/*
 * Renders one caption-styled line of text with the enable-notifications instruction string from
 * resources, in the theme's primary text colour.
 */
package com.cynotor.home.settings.ui.composables

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynotor.R
import com.cynotor.common.ui.compose.theme.TextPrimary
import com.cynotor.common.ui.compose.theme.typography

@Composable
fun EnableNotificationsInstructionsHeader() {
    Text(
        modifier = Modifier
            .focusable(false)
            .padding(
                PaddingValues(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
            ),
        text = stringResource(R.string.header_instructions_enable_notifications),
        color = MaterialTheme.colors.TextPrimary,
        style = typography.caption,
    )
}
