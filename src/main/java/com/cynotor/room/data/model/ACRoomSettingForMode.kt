/*
 * Holds one air-conditioning mode's settings for a room together with a timestamp, as a data class
 * compared by value.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.AcModeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

/**
 * Only mode is required, and every other setting is nullable. Because timestamp takes part in
 * equality, two records with identical settings but different times are not equal.
 */
data class ACRoomSettingForMode(
    val roomId: Int,
    val mode: AcModeEnum,
    val temperature: TemperatureModel?,
    val fanSpeed: FanSpeedEnum?,
    val swing: PowerEnum?,
    val fanLevel: FanLevelEnum?,
    val horizontalSwing: HorizontalSwingEnum?,
    val verticalSwing: VerticalSwingEnum?,
    val light: PowerEnum?,
    val timestamp: Long
)
