/*
 * One timestamped temperature reading that carries both Celsius and Fahrenheit values, so a caller
 * picks a unit without converting.
 */
package com.cynotor.common.domain.model.room.state.datapoint

import java.util.Date

data class TemperatureDataPointModel(
        val timestamp: Date,
        val celsius: CelsiusTemperatureWithPrecisionModel,
        val fahrenheit: FahrenheitTemperatureWithPrecisionModel
   )
