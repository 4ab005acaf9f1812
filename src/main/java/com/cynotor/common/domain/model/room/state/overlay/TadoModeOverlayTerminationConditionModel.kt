/*
 * Termination condition variant holding only a nullable projected expiry.
 */
package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

data class TadoModeOverlayTerminationConditionModel(
    override val projectedExpiry: Date?
) : OverlayTerminationConditionModel()
