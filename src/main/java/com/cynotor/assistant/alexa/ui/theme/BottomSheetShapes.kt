/*
 * Provides one shared Shapes set for bottom sheets: small and medium round only their top corners,
 * and large stays square.
 */
package com.cynotor.assistant.alexa.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val bottomSheetShapes = Shapes(
    small = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
    medium = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    large = RoundedCornerShape(0.dp)
)

fun getBottomSheetShapes(): Shapes {
    return bottomSheetShapes
}
