/*
 * Draws a rounded button that shows either a white spinner or an optional icon followed by a
 * label. The loading state both replaces the content and disables clicks. The caller supplies the
 * colors, and the button is either raised or flat.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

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
    hasElevation: Boolean = true,
    containerColor: Color,
    textColor: Color
) {
    val shape = RoundedCornerShape(20.dp)

    // Without an explicit modifier the button spans the full width at a fixed height
    val buttonModifier = modifier ?: Modifier
        .fillMaxWidth()
        .height(40.dp)

    // Loading overrides enabled: while isLoading is true the button is disabled even when enabled
    // is true, so taps on the spinner do nothing.
    val isEnabled = enabled && !isLoading

    // A raised button lifts from 6 to 8 dp when pressed and drops to 0 dp when disabled, which
    // includes the loading state.
    val elevation = if (hasElevation) {
        ButtonDefaults.elevation(
            defaultElevation = 6.dp,
            pressedElevation = 8.dp,
            disabledElevation = 0.dp
        )
    } else {
        // Only the resting elevation is zeroed here; the pressed and other states keep
        // ButtonDefaults' own values.
        ButtonDefaults.elevation(defaultElevation = 0.dp)
    }

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = isEnabled,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = Dimens.normal),
        ) {
            // The spinner is always white, whatever containerColor is.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = Color.White,
                )
            } else {
                // The spacer is added only when an icon exists, so a text-only button has no
                // leading gap.
                icon?.let {
                    icon()
                    Spacer(modifier = Modifier.size(Dimens.small))
                }
                Text(
                    text = text,
                    color = textColor,
                    style = MaterialTheme.typography.button.copy(fontSize = 17.sp)
                )
            }
        }
    }
}
