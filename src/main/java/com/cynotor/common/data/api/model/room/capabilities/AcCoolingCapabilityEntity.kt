/*
 * Holds, for one AC mode, the options a room offers: a temperature range and the allowed values
 * for fan speed, swing, fan level, vertical and horizontal swing and light. Every field is
 * nullable, so an option that is absent stays null.
 */
package com.cynotor.common.data.api.model.room.capabilities

import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

import java.io.Serializable

data class AcCoolingCapabilityEntity(
    val temperatures: TemperatureRangeEntity?,
    val fanSpeeds: List<FanSpeedEnum>?,
    val swings: List<PowerEnum>?,
    val fanLevel: List<FanLevelEnum>?,
    val verticalSwing: List<VerticalSwingEnum>?,
    val horizontalSwing: List<HorizontalSwingEnum>?,
    val light: List<PowerEnum>?,
) : Serializable
