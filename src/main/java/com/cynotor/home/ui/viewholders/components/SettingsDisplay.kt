/*
 * Defines the contract for setting labels per room type. Implementations must supply
 * getSettingDisplay, while mode and swing default to empty strings. The extension maps each
 * air-conditioning mode to its label string resource, and adding an enum constant requires a new
 * branch.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.R
import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.home.data.model.RoomViewModel

interface SettingsDisplay {
    fun getModeDisplay(room: RoomViewModel): CharSequence = ""
    fun getSwingDisplay(room: RoomViewModel): CharSequence = ""
    fun getSettingDisplay(room: RoomViewModel): CharSequence
}

fun AcModeEnum.getModeLabelResource() = when (this) {
    AcModeEnum.COOL -> R.string.components_acSettingDisplay_mode_coolLabel
    AcModeEnum.HEAT -> R.string.components_acSettingDisplay_mode_heatLabel
    AcModeEnum.DRY -> R.string.components_acSettingDisplay_mode_dryLabel
    AcModeEnum.FAN -> R.string.components_acSettingDisplay_mode_fanLabel
    AcModeEnum.AUTO -> R.string.components_acSettingDisplay_mode_autoLabel
}
