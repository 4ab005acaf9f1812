/*
 * Termination condition ending at the next time block, holding only a nullable projected expiry.
 */
package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

data class NextTimeBlockOverlayTerminationConditionModel(
    override val projectedExpiry: Date?
) : OverlayTerminationConditionModel()
