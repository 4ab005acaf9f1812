/*
 * Fahrenheit variant of the sealed temperature reading, shaped like the Celsius one.
 */
package com.cynotor.common.domain.model.room.state.datapoint

data class FahrenheitTemperatureWithPrecisionModel (
    override val temperature: Double,
    override val precision: Double
): TemperatureWithPrecisionModel()
