/*
 * A temperature in Celsius and Fahrenheit, either of which may be null.
 */
package com.cynotor.common.domain.model.room.state.setting

import java.io.Serializable

data class TemperatureModel(
    val celsius: Float?,
    val fahrenheit: Float?,
) : Serializable
