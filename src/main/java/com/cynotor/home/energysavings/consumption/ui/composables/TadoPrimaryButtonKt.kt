/*
 * Provides two composable lambdas that each draw the white plus drawable as a decorative icon.
 * Both use the same size, padding and tint.
 */
package com.cynotor.home.energysavings.consumption.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cynotor.R
import androidx.compose.ui.graphics.Color

/**
 * A null contentDescription leaves the icon unlabelled for accessibility. Padding after size
 * insets the image to 18 dp inside the 22 dp box.
 */
internal val plusIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_plus_white),
        contentDescription = null,
        modifier = Modifier.size(22.dp).padding(2.dp),
        tint = Color.White
    )
}

internal val secondPlusIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_plus_white),
        contentDescription = null,
        modifier = Modifier.size(22.dp).padding(2.dp),
        tint = Color.White
    )
}
