/*
 * Provides two composable icon slots, ready to pass as a button's icon. Both draw the same white
 * plus drawable with no content description, so accessibility services treat the icon as
 * decorative. The padding sits inside the size, so the glyph itself is drawn at 18 dp. Both
 * properties are var, so any caller can swap an icon for every later use.
 */
package com.cynotor.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cynotor.R

/**
 * The lambdas live in an object, so each one is created once and the same instance is shared by
 * every call site.
 */
object TadoPrimaryButtonSingletons {
    /* White plus icon, 22 dp with 2 dp padding */
    var plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_plus_white),
            contentDescription = null,
            modifier = Modifier.size(22.dp).padding(2.dp),
            tint = Color.White
        )
    }
    /* White plus icon, 22 dp with 2 dp padding */
    var secondPlusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_plus_white),
            contentDescription = null,
            modifier = Modifier.size(22.dp).padding(2.dp),
            tint = Color.White
        )
    }
}
