/*
 * Maps vertical swing constants to drawable resource ids and, for OFF, ON and AUTO only, to string
 * resource ids shared with the horizontal swing labels. UP, MID_UP, MID, MID_DOWN and DOWN get
 * null labels.
 */
package com.cynotor.common.domain.model.room.state.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.AUTO
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.DOWN
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.MID
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.MID_DOWN
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.MID_UP
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.OFF
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.ON
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum.UP

@DrawableRes
fun VerticalSwingEnum.getVerticalSwingIcon() = when (this) {
    OFF -> R.drawable.ic_ac_swing_vertical_off
    ON -> R.drawable.ic_ac_swing_vertical_on
    AUTO -> R.drawable.ic_ac_swing_vertical_auto
    UP -> R.drawable.ic_ac_swing_vertical_up
    MID_UP -> R.drawable.ic_ac_swing_vertical_mid_up
    MID -> R.drawable.ic_ac_swing_vertical_mid
    MID_DOWN -> R.drawable.ic_ac_swing_vertical_mid_down
    DOWN -> R.drawable.ic_ac_swing_vertical_down
}

@StringRes
fun VerticalSwingEnum.getVerticalSwingLabel(): Int? = when (this) {
    OFF -> R.string.components_acSettingDisplay_offLabel
    ON -> R.string.components_acSettingDisplay_onLabel
    AUTO -> R.string.components_acSettingDisplay_mode_autoLabel
    else -> null
}
