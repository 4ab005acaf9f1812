/*
 * Holds an air conditioning room setting: the shared type, power and optional temperature, plus
 * AC-only values that may each be null.
 */
package com.cynotor.common.domain.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum

data class AirConditioningSettingModel(
    override val type: RoomTypeEnum,
    override val power: PowerEnum,
    override val temperature: TemperatureModel?,
    val mode: AcModeEnum?,
    val swing: PowerEnum?,
    val fanSpeed: FanSpeedEnum?,
    val fanLevel: FanLevelEnum?,
    val verticalSwing: VerticalSwingEnum?,
    val horizontalSwing: HorizontalSwingEnum?,
    val light: PowerEnum?,
) : RoomSettingModel()
