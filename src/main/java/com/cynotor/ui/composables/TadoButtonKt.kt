/*
 * Draws a pill-shaped Material button that shows either a loading spinner or an optional icon
 * followed by a label. While loading, the button is disabled and the spinner takes the place of
 * its content. isCompact chooses between a raised look and a flat look. The caller must supply
 * both the background colour and the label colour.
 */
package com.cynotor.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynotor.common.ui.compose.theme.Dimens

@Composable
fun TadoButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isCompact: Boolean = true,
    containerColor: Color,
    textColor: Color
) {
    val shape = RoundedCornerShape(20.dp)

    // The elvis operator applies to the whole chain, so a caller's modifier replaces the defaults
    // completely. Full width and the 40 dp height apply only when modifier is null.
    val buttonModifier = modifier ?: Modifier
        .fillMaxWidth()
        .height(40.dp)

    // A loading button ignores taps even when enabled is true. Only the background colour is
    // overridden, and the label sets its own colour below.
    Button(
        modifier = buttonModifier,
        onClick = onClick,
        enabled = enabled && !isLoading,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = containerColor
        ),
        elevation = if (isCompact) {
            // A compact button rests at 6 dp, rises to 8 dp when pressed and drops to 0 dp when
            // disabled.
            ButtonDefaults.elevation(
                defaultElevation = 6.dp,
                pressedElevation = 8.dp,
                disabledElevation = 0.dp
            )
        } else {
            // A non-compact button is flat at rest, and its pressed and disabled states keep the
            // ButtonDefaults elevations.
            ButtonDefaults.elevation(
                defaultElevation = 0.dp
            )
        }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.normal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                // The spinner is white no matter what textColor is, and it hides the icon and the
                // label.
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = Color.White
                )
            } else {
                // The Dimens.small gap is added only after an icon, so a button with only text has
                // no leading space.
                icon?.let {
                    it()
                    Spacer(modifier = Modifier.size(Dimens.small))
                }

                // The button typography is used with its size forced to 17 sp.
                Text(
                    text = text,
                    style = MaterialTheme.typography.button.copy(fontSize = 17.sp),
                    color = textColor
                )
            }
        }
    }
}
