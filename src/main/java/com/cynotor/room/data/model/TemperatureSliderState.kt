/*
 * Serializable snapshot of room settings: room type, power and mode are always present, while
 * temperature, fan, swing and light may be null.
 */
package com.cynotor.room.data.model

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.domain.model.room.state.setting.FanLevelEnum
import com.cynotor.common.domain.model.room.state.setting.FanSpeedEnum
import com.cynotor.common.domain.model.room.state.setting.HorizontalSwingEnum
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.common.domain.model.room.state.setting.RoomMode
import com.cynotor.common.domain.model.room.state.setting.TemperatureModel
import com.cynotor.common.domain.model.room.state.setting.VerticalSwingEnum

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when every non-null property value is itself
 * serializable. Swing is a plain PowerEnum, kept apart from the vertical and horizontal swing
 * enums.
 */
data class TemperatureSliderState(
    val roomType: RoomTypeEnum,
    val power: PowerEnum,
    val mode: RoomMode,
    val temperature: TemperatureModel?,
    val fanSpeed: FanSpeedEnum?,
    val swing: PowerEnum?,
    val fanLevel: FanLevelEnum?,
    val verticalSwing: VerticalSwingEnum?,
    val horizontalSwing: HorizontalSwingEnum?,
    val light: PowerEnum?,
) : Serializable
