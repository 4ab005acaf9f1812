package com.cynotor.common.domain.model.room.state.datapoint

import com.cynotor.common.domain.model.home.TemperatureUnitEnum

/**
 * The reading in the given unit; any unit other than CELSIUS reads fahrenheit.
 */
fun toTemperatureWithPrecision(
    temperature: TemperatureDataPointModel,
    temperatureUnit: TemperatureUnitEnum
): TemperatureWithPrecisionModel =
    if (temperatureUnit == TemperatureUnitEnum.CELSIUS) temperature.celsius else temperature.fahrenheit
