/*
 * Pairs a power value with an optional temperature held as a plain Float.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.state.setting.PowerEnum

data class TemperatureSliderTemperatureSetting(
    val power: PowerEnum,
    val temperature: Float?,
)
