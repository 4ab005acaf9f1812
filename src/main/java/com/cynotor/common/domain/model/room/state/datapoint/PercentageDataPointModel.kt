/*
 * A timestamped percentage reading, used for heating power and humidity.
 */
package com.cynotor.common.domain.model.room.state.datapoint

import java.util.Date

data class PercentageDataPointModel(
    val timestamp: Date,
    val percentage: Double
)
