/*
 * Timer termination condition: besides the shared projected expiry, it keeps its own expiry, total
 * duration and remaining seconds, all nullable.
 */
package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

data class TimerOverlayTerminationConditionModel(
    override val projectedExpiry: Date?,
    val expiry: Date?,
    val durationInSeconds: Int?,
    val remainingTimeInSeconds: Int?
) : OverlayTerminationConditionModel()
