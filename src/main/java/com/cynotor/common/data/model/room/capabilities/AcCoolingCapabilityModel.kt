/*
 * Describes what an air conditioner offers in a single mode: an optional temperature range plus,
 * for each setting, the list of values it accepts.
 */
package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

/**
 * Every field is nullable, and a null list is treated as the setting being unavailable; the order
 * of each list matters because the first entry becomes that setting's default.
 */
data class AcCoolingCapabilityModel(
    val temperatures: TemperatureRangeModel?,
    val fanSpeeds: List<FanSpeedEnum>?,
    val swings: List<PowerEnum>?,
    val fanLevel: List<FanLevelEnum>?,
    val verticalSwing: List<VerticalSwingEnum>?,
    val horizontalSwing: List<HorizontalSwingEnum>?,
    val light: List<PowerEnum>?
)
