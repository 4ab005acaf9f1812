/*
 * Maps a generic room setting entity to the domain setting subtype that matches its room type.
 * Heating and hot water keep type, power and temperature. Air conditioning also carries mode,
 * swing, fan and light fields.
 */
package com.cynotor.common.data.api.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.state.toTemperatureModel
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.HeatingSettingModel
import com.cynotor.common.domain.model.room.state.setting.HotWaterSettingModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel

/**
 * This when is used as an expression and has no else branch, so a new RoomTypeEnum value will not
 * compile until it gets a branch here.
 */
internal fun GenericRoomSettingEntity.toRoomSettingModel(): RoomSettingModel = when (type) {
    // Temperature is converted only when it is present, so a null temperature stays null in every
    // branch.
    RoomTypeEnum.HEATING -> HeatingSettingModel(
        type = this.type,
        power = this.power,
        temperature = this.temperature?.toTemperatureModel()
    )
    RoomTypeEnum.HOT_WATER -> HotWaterSettingModel(
        type = this.type,
        power = this.power,
        temperature = this.temperature?.toTemperatureModel(),
    )
    RoomTypeEnum.AIR_CONDITIONING -> AirConditioningSettingModel(
        type = this.type,
        power = this.power,
        temperature = this.temperature?.toTemperatureModel(),
        mode = this.mode,
        swing = this.swing,
        fanSpeed = this.fanSpeed,
        fanLevel = this.fanLevel,
        verticalSwing = this.verticalSwing,
        horizontalSwing = this.horizontalSwing,
        light = this.light,
    )
}
