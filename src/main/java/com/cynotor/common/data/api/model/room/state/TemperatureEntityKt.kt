/*
 * Copies celsius and fahrenheit unchanged between API temperature entity and domain model, both
 * directions.
 */
package com.cynotor.common.data.api.model.room.state

import com.cynotor.common.domain.model.room.state.setting.TemperatureModel

fun TemperatureEntity.toTemperatureModel() = TemperatureModel(
    celsius = celsius,
    fahrenheit = fahrenheit
)

fun TemperatureModel.toTemperatureEntity() = TemperatureEntity(
    celsius = celsius,
    fahrenheit = fahrenheit
)
