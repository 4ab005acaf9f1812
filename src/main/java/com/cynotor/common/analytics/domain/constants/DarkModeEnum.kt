/*
 * Classifies a uiMode as dark or light by its night bits alone, masking off the UI mode type bits;
 * an unset or other night value gives UNDEFINED.
 */
package com.cynotor.common.analytics.domain.constants

import android.content.res.Configuration

enum class DarkModeEnum {
    DARK,
    LIGHT,
    UNDEFINED;

    companion object {
        /**
         * Maps the night bits of a configuration's uiMode.
         */
        fun fromUiMode(uiMode: Int): DarkModeEnum = when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> DARK
            Configuration.UI_MODE_NIGHT_NO -> LIGHT
            else -> UNDEFINED
        }
    }
}
