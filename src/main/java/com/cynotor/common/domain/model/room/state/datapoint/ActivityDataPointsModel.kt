/*
 * Groups the heating-power percentage and AC power readings; either may be null.
 */
package com.cynotor.common.domain.model.room.state.datapoint

data class ActivityDataPointsModel(
    val heatingPower: PercentageDataPointModel?,
    val acPower: PowerDataPointModel?
)
