package com.cynotor.common.domain.model

import androidx.annotation.StringRes
import com.cynotor.R

/**
 * Help center articles the app links to. Each holds the string resource of its URL for current
 * (LineX) homes and, where the article differs for older homes, the one for non-LineX homes.
 */
enum class HelpArticle(
    @StringRes private val defaultIndex: Int,
    @StringRes private val nonLineXIndex: Int?
) {
    DEVICE_OFFLINE(
        TOO_LONG_ID,
        R.string.settings_zoneSettings_devices_assignDevice_errors_cannotCreateZoneForTechnicalReasons_helpCenterURL
    );

    fun defaultIndex(): Int = defaultIndex

    fun nonLineXIndex(): Int? = nonLineXIndex
}
