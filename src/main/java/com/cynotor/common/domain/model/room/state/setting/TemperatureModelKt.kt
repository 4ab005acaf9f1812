package com.cynotor.common.domain.model.room.state.setting

import com.cynotor.common.domain.model.home.TemperatureUnitEnum

/**
 * The temperature in the given unit; any unit other than CELSIUS reads fahrenheit.
 */
fun TemperatureModel.toTemperatureValue(temperatureUnit: TemperatureUnitEnum): Float? =
    if (temperatureUnit == TemperatureUnitEnum.CELSIUS) celsius else fahrenheit

fun toTemperatureFloat(temperature: TemperatureModel, temperatureUnit: TemperatureUnitEnum): Float? =
    temperature.toTemperatureValue(temperatureUnit)
