/*
 * Shows a full-width section title in the secondary text color, with horizontal padding on both
 * sides and a small vertical gap after it.
 */
package com.cynotor.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.TextSecondary

@Composable
fun TadoSimpleListHeader(
    title: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = androidx.compose.material.MaterialTheme.colors.TextSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    // The spacer is a sibling of the Row rather than a child of it. Its height therefore only
    // separates the header from what follows when the caller places this composable inside a
    // vertically stacking parent.
    Spacer(modifier = Modifier.height(Dimens.small))
}
