package com.cynotor.common.domain.model.room.state.setting

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.state.setting.GenericRoomSettingEntity
import com.cynotor.common.data.api.model.room.state.toTemperatureEntity

/**
 * Builds the setting model for a room type. Only an air conditioning setting keeps the mode, and
 * only when it is an AcModeEnum; its fan and swing values stay unset.
 */
fun createRoomSettingModel(
    roomType: RoomTypeEnum,
    power: PowerEnum,
    temperature: TemperatureModel?,
    mode: RoomMode?
): RoomSettingModel = when (roomType) {
    RoomTypeEnum.HEATING -> HeatingSettingModel(roomType, power, temperature)
    RoomTypeEnum.HOT_WATER -> HotWaterSettingModel(roomType, power, temperature)
    RoomTypeEnum.AIR_CONDITIONING -> AirConditioningSettingModel(
        type = roomType,
        power = power,
        temperature = temperature,
        mode = mode as? AcModeEnum,
        swing = null,
        fanSpeed = null,
        fanLevel = null,
        verticalSwing = null,
        horizontalSwing = null,
        light = null,
    )
}

/**
 * The setting as the API sends it; heating and hot water settings carry no AC values.
 */
fun RoomSettingModel.toEntity(): GenericRoomSettingEntity = when (this) {
    is HeatingSettingModel -> GenericRoomSettingEntity(type, power, temperature?.toTemperatureEntity(), null, null, null, null, null, null, null)
    is HotWaterSettingModel -> GenericRoomSettingEntity(type, power, temperature?.toTemperatureEntity(), null, null, null, null, null, null, null)
    is AirConditioningSettingModel -> GenericRoomSettingEntity(
        type = type,
        power = power,
        temperature = temperature?.toTemperatureEntity(),
        mode = mode,
        fanSpeed = fanSpeed,
        swing = swing,
        fanLevel = fanLevel,
        verticalSwing = verticalSwing,
        horizontalSwing = horizontalSwing,
        light = light,
    )
}
