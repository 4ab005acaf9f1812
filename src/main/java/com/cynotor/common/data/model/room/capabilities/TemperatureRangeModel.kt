/*
 * Pairs the Celsius and Fahrenheit bounds for one temperature setting.
 */
package com.cynotor.common.data.model.room.capabilities

import java.io.Serializable

data class TemperatureRangeModel(val celsius: IntRangeModel, val fahrenheit: IntRangeModel) : Serializable
