/*
 * Exposes the platform default font family as the app's font family.
 */
package com.cynotor.common.ui.compose.theme

import androidx.compose.ui.text.font.FontFamily

public object CustomFontFamilies {

    public val default = FontFamily.Default
}
