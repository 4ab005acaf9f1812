/*
 * Derives numbers and drawable resources from FanLevelEnum constants; countNumericLevels counts
 * the entries that parseLevelNumber can read as a number.
 */
package com.cynotor.common.domain.model.room.state.setting

import androidx.annotation.DrawableRes
import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.AUTO
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum.SILENT

fun FanLevelEnum.parseLevelNumber(): Int? =
    try {
        // A name like LEVEL3 gives 3, while AUTO or SILENT leave non-digit text, so toInt throws
        // and the result is null.
        name.removePrefix("LEVEL").toInt()
    } catch (e: NumberFormatException) {
        null
    }

@DrawableRes
fun FanLevelEnum.getFanLevelIcon() = when (this) {
    AUTO -> R.drawable.ic_fan_speed_icon
    SILENT -> R.drawable.ic_ac_fan_speed_silent
    else -> R.drawable.ic_fan_speed_icon
}

@DrawableRes
fun FanLevelEnum.getMaxLevelIcon(maxLevel: Int) =
    if (this == SILENT || this == AUTO) {
        null
    } else {
        when (maxLevel) {
            3 -> R.drawable.fan_speeds_max_level_3_list
            4 -> R.drawable.fan_speeds_max_level_4_list
            5 -> R.drawable.fan_speeds_max_level_5_list
            else -> null
        }
    }

fun List<FanLevelEnum>.countNumericLevels() = count { it.parseLevelNumber() != null }
