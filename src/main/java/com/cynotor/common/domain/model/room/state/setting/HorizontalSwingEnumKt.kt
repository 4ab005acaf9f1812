/*
 * Maps each horizontal swing constant to a drawable resource id, and only OFF, ON and AUTO to a
 * string resource id. The positional constants LEFT through RIGHT have no label, so
 * getHorizontalSwingLabel returns a nullable Int while an icon always exists.
 */
package com.cynotor.common.domain.model.room.state.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.AUTO
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.LEFT
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID_LEFT
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.MID_RIGHT
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.OFF
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.ON
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum.RIGHT

@DrawableRes
fun HorizontalSwingEnum.getHorizontalSwingIcon() = when (this) {
    OFF -> R.drawable.ic_ac_swing_horizontal_off
    ON -> R.drawable.ic_ac_swing_horizontal_on
    LEFT -> R.drawable.ic_ac_swing_horizontal_left
    MID_LEFT -> R.drawable.ic_ac_swing_horizontal_mid_left
    MID -> R.drawable.ic_ac_swing_horizontal_mid
    MID_RIGHT -> R.drawable.ic_ac_swing_horizontal_right_mid
    RIGHT -> R.drawable.ic_ac_swing_horizontal_right
    AUTO -> R.drawable.ic_ac_swing_horizontal_auto
}

@StringRes
fun HorizontalSwingEnum.getHorizontalSwingLabel(): Int? = when (this) {
    OFF -> R.string.components_acSettingDisplay_offLabel
    ON -> R.string.components_acSettingDisplay_onLabel
    AUTO -> R.string.components_acSettingDisplay_mode_autoLabel
    else -> null
}
