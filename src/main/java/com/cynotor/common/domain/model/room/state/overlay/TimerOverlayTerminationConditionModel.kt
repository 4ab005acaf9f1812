package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

/**
 * All four values are nullable and independent, so no relation between them is enforced here.
 */
data class TimerOverlayTerminationConditionModel(
    private val projectedExpiry: Date?,
    private val expiry: Date?,
    private val durationInSeconds: Int?,
    private val remainingTimeInSeconds: Int?
) : OverlayTerminationConditionModel()
