/*
 * A timestamped power reading whose value is a PowerEnum rather than a number.
 */
package com.cynotor.common.domain.model.room.state.datapoint

import com.cynotor.common.domain.model.room.state.setting.PowerEnum
import java.util.Date

data class PowerDataPointModel(
    val timestamp: Date,
    val power: PowerEnum
)
