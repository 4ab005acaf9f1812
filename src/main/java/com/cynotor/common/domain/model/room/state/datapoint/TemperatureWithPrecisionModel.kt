/*
 * Sealed base for temperature readings, extended by the Celsius and Fahrenheit data classes.
 */
package com.cynotor.common.domain.model.room.state.datapoint

sealed class TemperatureWithPrecisionModel {
    abstract val temperature: Double
    abstract val precision: Double
}
