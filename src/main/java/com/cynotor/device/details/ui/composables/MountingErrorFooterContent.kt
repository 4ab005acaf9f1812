/*
 * Draws a footer row for one device mounting error. The left side has an icon and a label made
 * from the error's enum name plus a localized word. The right side has a help button that passes
 * the same error back to the caller. The composable keeps no state of its own, so it redraws only
 * from its parameters.
 */
package com.cynotor.device.details.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cynotor.R
import com.cynotor.common.ui.compose.theme.Dimens
import com.cynotor.common.ui.compose.theme.surfaceColor
import com.cynotor.common.ui.compose.theme.TextTertiary
import com.cynotor.device.details.data.model.MountingErrorEnum
import com.cynotor.device.details.ui.theme.bottomSheetTypography
import com.cynotor.ui.composables.TadoPrimaryButton

@Composable
internal fun MountingErrorFooterContent(
    mountingError: MountingErrorEnum,
    onGetHelpClicked: (MountingErrorEnum) -> Unit
) {
    // SpaceBetween pushes the icon and label group to the start and the button to the end. The
    // background is applied before the padding, so the padded border is tinted too.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surfaceColor)
            .fillMaxWidth()
            .padding(Dimens.small),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This inner row centres the icon and the label on each other, not on the button.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, and it uses the same tint as
            // the label text.
            Image(
                painter = painterResource(R.drawable.ic_device_list_unmounted),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.TextTertiary)
            )
            Spacer(Modifier.width(Dimens.small))
            // OTHER and E show the plain label, every other error is prefixed with its code
            val errorLabel = (if (mountingError == MountingErrorEnum.OTHER || mountingError == MountingErrorEnum.E) "" else mountingError.name + " ") + stringResource(
                R.string.common_errorLabel
            )
            // The prefix is the constant's declared name and is not translated. For example, any
            // code other than OTHER or E reads as "<NAME> " followed by the localized label.
            Text(
                errorLabel,
                modifier = Modifier.padding(vertical = 12.dp),
                color = MaterialTheme.colors.TextTertiary,
                style = bottomSheetTypography.body2
            )
        }
        // wrapContentWidth and fullWidth = false keep the button only as wide as its text, so it
        // can share the row with the label.
        TadoPrimaryButton(
            stringResource(R.string.devices_deviceDetails_srtMountingError_getHelpButton),
            { onGetHelpClicked(mountingError) },
            Modifier.wrapContentWidth(),
            fullWidth = false
        )
    }
}
