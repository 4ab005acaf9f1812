/*
 * Turns a room capabilities entity into the model subclass for its room type, and picks the
 * Celsius or Fahrenheit bounds of a temperature range for the display unit.
 */
@file:JvmName("RoomCapabilitiesModelKt")

package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.data.api.model.room.capabilities.RoomCapabilitiesEntity
import com.cynotor.common.domain.model.home.TemperatureUnitEnum

fun RoomCapabilitiesEntity.toRoomCapabilitiesModel(): RoomCapabilitiesModel {
    return when (type) {
        // Heating needs temperatures, so a null there throws IllegalStateException instead of
        // building a partial model.
        RoomTypeEnum.HEATING -> HeatingCapabilitiesModel((temperatures ?: throw IllegalStateException("Required model field is null in entity.")).toTemperatureRangeModel())
        // Hot water needs only canSetTemperature; temperatures stays optional.
        RoomTypeEnum.HOT_WATER -> HotWaterCapabilitiesModel(canSetTemperature ?: throw IllegalStateException("Required model field is null in entity."), temperatures?.toTemperatureRangeModel())
        RoomTypeEnum.AIR_CONDITIONING -> AirConditioningCapabilitiesModel(
            initialStates,
            COOL?.toAcCoolingCapabilityModel(),
            HEAT?.toAcCoolingCapabilityModel(),
            DRY?.toAcCoolingCapabilityModel(),
            FAN?.toAcCoolingCapabilityModel(),
            AUTO?.toAcCoolingCapabilityModel()
        )
    }
}

/**
 * Any unit other than CELSIUS gets the Fahrenheit range.
 */
fun TemperatureRangeModel.rangeForUnit(temperatureUnit: TemperatureUnitEnum): IntRangeModel {
    return if (temperatureUnit == TemperatureUnitEnum.CELSIUS) celsius else fahrenheit
}
