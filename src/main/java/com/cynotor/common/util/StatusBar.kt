/*
 * Describes a status bar by its color and whether its background is dark.
 */
package com.cynotor.common.util

import androidx.annotation.ColorInt
import com.cynotor.common.ui.statusbar.StatusBarContentStyle
import com.cynotor.common.ui.statusbar.StatusBarStyle

open class StatusBar(@ColorInt val color: Int, val darkBackground: Boolean) {

    override fun toString(): String = "StatusBar(color=$color, darkBackground=$darkBackground)"

    companion object {
        /**
         * LIGHT content maps to TransparentStatusBarOnDarkBg; any other content style maps to
         * TransparentStatusBarOnLightBg.
         */
        fun statusBarForStyle(style: StatusBarStyle) =
            if (style.content == StatusBarContentStyle.LIGHT) TransparentStatusBarOnDarkBg else TransparentStatusBarOnLightBg
    }
}
