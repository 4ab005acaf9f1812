/*
 * Holds one temperature in both Celsius and Fahrenheit, and either value may be null.
 */
package com.cynotor.common.data.api.model.room.state

import java.io.Serializable

data class TemperatureEntity(
    val celsius: Float?,
    val fahrenheit: Float?
) : Serializable
