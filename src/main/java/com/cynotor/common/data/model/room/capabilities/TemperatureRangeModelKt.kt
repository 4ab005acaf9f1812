/*
 * Builds a TemperatureRangeModel by passing each unit's entity range through toIntRangeModel.
 */
@file:JvmName("TemperatureRangeModelKt")

package com.cynotor.common.data.model.room.capabilities

import com.cynotor.common.data.api.model.room.capabilities.TemperatureRangeEntity

fun TemperatureRangeEntity.toTemperatureRangeModel(): TemperatureRangeModel{
    return TemperatureRangeModel(celsius.toIntRangeModel(), fahrenheit.toIntRangeModel())
}
