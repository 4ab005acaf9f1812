/*
 * Builds slider inputs for a hot-water room, reusing HeatingModeEnum.HEATING as its only mode. The
 * capability entry takes its range from the hot-water capabilities and its default from the
 * current setting's temperature. The slider state reads power and temperature from the same
 * setting. It leaves every fan, light and swing field null.
 */
package com.cynotor.room.domain

import com.cynotor.common.data.model.room.capabilities.HotWaterCapabilitiesModel
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.model.room.state.setting.HeatingModeEnum
import com.cynotor.common.domain.model.room.state.setting.HotWaterSettingModel
import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import com.cynotor.room.data.model.ModeCapabilities
import com.cynotor.room.data.model.TemperatureSliderState

object HotWaterRoomTemperatureSliderStateFactory {

    fun createModeCapabilities(roomModel: RoomModel<*>): Map<HeatingModeEnum, ModeCapabilities> {

        return mapOf(
                HeatingModeEnum.HEATING to
                        ModeCapabilities(
                                temperatureRange = (roomModel.capabilities as HotWaterCapabilitiesModel).temperatures,
                                defaultTemperature = (roomModel.state?.setting as HotWaterSettingModel?)?.temperature
                        )
        )
    }

    fun createSliderState(roomModel: RoomModel<*>): TemperatureSliderState {
        return TemperatureSliderState(
                roomType = roomModel.type,
                power = (roomModel.state?.setting as HotWaterSettingModel?)?.power ?: PowerEnum.OFF,
                mode = HeatingModeEnum.HEATING,
                temperature = (roomModel.state?.setting as HotWaterSettingModel?)?.temperature,
                fanSpeed = null,
                light = null,
                fanLevel = null,
                verticalSwing = null,
                horizontalSwing = null,
                swing = null
        )
    }
}
