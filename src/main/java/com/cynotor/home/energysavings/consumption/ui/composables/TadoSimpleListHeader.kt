/*
 * Emits a full-width title in secondary text color, followed by a small spacer, into the caller's
 * layout.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.TextSecondary

/**
 * Section header for lists: a horizontally padded title followed by a spacer.
 */
@Composable
fun TadoSimpleListHeader(
    title: String,
) {
    // The horizontal padding is inside fillMaxWidth, so the text is inset while the row spans the
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.normal),
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.TextSecondary,
            style = MaterialTheme.typography.body1,
        )
    }
    // The spacer is outside the Column, so it is a sibling in the parent's layout. In a vertical
    // list it adds a gap of Dimens.small below the header.
    Spacer(modifier = Modifier.size(Dimens.small))
}
