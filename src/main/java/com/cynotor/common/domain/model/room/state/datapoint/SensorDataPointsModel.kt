/*
 * Groups the inside temperature and humidity readings; either may be null.
 */
package com.cynotor.common.domain.model.room.state.datapoint

data class SensorDataPointsModel(
    val insideTemperature: TemperatureDataPointModel?,
    val humidity: PercentageDataPointModel?
)
