/*
 * Celsius variant of the sealed temperature reading: a value and its precision.
 */
package com.cynotor.common.domain.model.room.state.datapoint

data class CelsiusTemperatureWithPrecisionModel(
    override val temperature: Double,
    override val precision: Double
) : TemperatureWithPrecisionModel()
