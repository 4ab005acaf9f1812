/*
 * Holds a Celsius and a Fahrenheit range, and neither may be null.
 */
package com.cynotor.common.data.api.model.room.capabilities

import java.io.Serializable

data class TemperatureRangeEntity(
    val celsius: IntRangeEntity,
    val fahrenheit: IntRangeEntity,
) : Serializable
