/*
 * Spacing scale in dp, rising in steps of 8 from small (8dp) to large (32dp).
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.ui.unit.dp

public object Dimens {

    private val none = 0.dp

    public val small = 8.dp

    public val normal = 16.dp

    public val big = 24.dp

    public val large = 32.dp

}
