/*
 * Termination condition for a manual overlay, holding only a nullable projected expiry.
 */
package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

data class ManualOverlayTerminationConditionModel(
    override val projectedExpiry: Date?
) : OverlayTerminationConditionModel()
