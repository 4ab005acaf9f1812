/*
 * Material shape set: small components get 4dp rounded corners, medium 12dp and large square
 * corners. getTadoShapes returns this one shared instance to the theme.
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

private val tadoShapes: Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(0.dp)
)

public fun getTadoShapes(): Shapes = tadoShapes
