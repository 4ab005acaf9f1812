/*
 * Draws a round flashlight toggle that keeps its own selected flag and flips it on each tap, then
 * reports the new value through onSelectionChanged. The selected argument only sets the starting
 * value. Background, border and icon colors are chosen on each recomposition from the current flag
 * and from whether the system is in dark theme, using the private constants at the end of the
 * file. The selected state uses one border and icon color for both themes. The unselected look and
 * both backgrounds have separate light and dark variants.
 */
package com.cynotor.installation.ui.scanner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import com.cynotor.R
import com.cynotor.common.ui.compose.theme.BenderGrey200
import com.cynotor.common.ui.compose.theme.BenderGrey900
import com.cynotor.common.ui.compose.theme.DarthVader500
import com.cynotor.common.ui.compose.theme.DarthVader800
import com.cynotor.common.ui.compose.theme.DoryBlue400
import com.cynotor.common.ui.compose.theme.DoryBlue500_White_10

@Composable
fun CameraFlashlightButton(
    modifier: Modifier,
    selected: Boolean = false,
    onSelectionChanged: (Boolean) -> Unit,
) {
    // remember keeps the flag across recompositions, so a later change to the selected argument
    // does not reset a button that is already in composition.
    var isSelected by remember { mutableStateOf(selected) }
    val backgroundSelected = if (isSystemInDarkTheme()) selectedBackgroundDark else selectedBackgroundLight
    val backgroundUnselected = if (isSystemInDarkTheme()) unselectedBackgroundDark else unselectedBackgroundLight

    val iconTintUnselected = if (isSystemInDarkTheme()) unselectedIconTintDark else unselectedIconTintLight
    val iconTint = if (isSelected) selectedIconTint else iconTintUnselected

    // For example, unselected in dark theme gives unselectedBorderDark, and once selected,
    // selectedBorder is used whatever the theme.
    val borderColor = if (isSelected) {
        selectedBorder
    } else {
        if (isSystemInDarkTheme()) unselectedBorderDark else unselectedBorderLight
    }

    // clickable and the 6 dp padding come before size and clip, so the tap area includes the
    // padding ring while the border and background are drawn on the clipped 40 dp circle. The
    // fresh interaction source with a null indication removes the ripple, so only the color change
    // shows the toggle. The flag is flipped before the callback runs, so the callback receives the
    // new value.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    isSelected = !isSelected
                    onSelectionChanged(isSelected)
                }
            )
            .padding(6.dp)
            .size(40.dp)
            .clip(CircleShape)
            .border(1.5.dp, borderColor, CircleShape)
            .background(if (isSelected) backgroundSelected else backgroundUnselected),
        contentAlignment = Alignment.Center
    ) {
        // The null contentDescription means the icon gives accessibility services no label for
        // this button.
        Icon(
            painter = painterResource(id = R.drawable.ic_flashlight),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
    }
}

/**
 * These light and dark pairs feed the theme choices above. The selected border and selected icon
 * tint share one color, and selectedBackgroundDark is a literal ARGB value instead of a theme
 * constant.
 */
private val unselectedBackgroundLight = Color.White
private val unselectedBackgroundDark = DarthVader800
private val selectedBackgroundLight = DoryBlue500_White_10
private val selectedBackgroundDark = Color(0xFF001633)
private val unselectedBorderLight = BenderGrey200
private val unselectedBorderDark = DarthVader500
private val selectedBorder = DoryBlue400
private val unselectedIconTintLight = BenderGrey900
private val unselectedIconTintDark = Color.White
private val selectedIconTint = DoryBlue400
