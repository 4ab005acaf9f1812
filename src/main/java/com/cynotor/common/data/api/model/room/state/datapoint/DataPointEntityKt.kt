/*
 * Turns API data points into domain data points and drops any point that lacks a timestamp or its
 * value, so callers get null instead of a partial model. The sensor and activity converters apply
 * this field by field, so one missing reading leaves only that field null.
 */
package com.cynotor.common.data.api.model.room.state.datapoint

import com.cynotor.common.domain.model.room.state.datapoint.ActivityDataPointsModel
import com.cynotor.common.domain.model.room.state.datapoint.CelsiusTemperatureWithPrecisionModel
import com.cynotor.common.domain.model.room.state.datapoint.FahrenheitTemperatureWithPrecisionModel
import com.cynotor.common.domain.model.room.state.datapoint.PercentageDataPointModel
import com.cynotor.common.domain.model.room.state.datapoint.PowerDataPointModel
import com.cynotor.common.domain.model.room.state.datapoint.SensorDataPointsModel
import com.cynotor.common.domain.model.room.state.datapoint.TemperatureDataPointModel

/**
 * A data point without a timestamp or without the value it should carry maps to null.
 */
internal fun DataPointEntity.toPercentageDataPointModel(): PercentageDataPointModel? {
    val time = timestamp ?: return null
    val value = percentage ?: return null
    return PercentageDataPointModel(time, value)
}

/**
 * The power reading comes from the generic value field, while percentage and temperature points
 * use their own fields.
 */
internal fun DataPointEntity.toPowerDataPointModel(): PowerDataPointModel? {
    val time = timestamp ?: return null
    val power = value ?: return null
    return PowerDataPointModel(time, power)
}

/**
 * Both units are needed; a missing precision counts as 0.
 */
internal fun DataPointEntity.toTemperatureDataPointModel(): TemperatureDataPointModel? {
    val time = timestamp ?: return null
    val celsiusValue = celsius ?: return null
    val fahrenheitValue = fahrenheit ?: return null
    // Example: celsius 21.5 and fahrenheit 70.7 with no precision object give both precisions as
    // 0.0.
    return TemperatureDataPointModel(
        timestamp = time,
        celsius = CelsiusTemperatureWithPrecisionModel(celsiusValue, precision?.celsius ?: 0.0),
        fahrenheit = FahrenheitTemperatureWithPrecisionModel(fahrenheitValue, precision?.fahrenheit ?: 0.0)
    )
}

/**
 * A missing heatingPower or acPower entity and an incomplete one both end as a null field.
 */
fun ActivityDataPointsEntity.toActivityDataPointsModel() = ActivityDataPointsModel(
    heatingPower = heatingPower?.toPercentageDataPointModel(),
    acPower = acPower?.toPowerDataPointModel()
)

fun SensorDataPointsEntity.toSensorDataPointsModel() = SensorDataPointsModel(
    insideTemperature = insideTemperature?.toTemperatureDataPointModel(),
    humidity = humidity?.toPercentageDataPointModel()
)
