/*
 * Sealed base for overlay termination conditions; every subtype must provide a nullable projected
 * expiry.
 */
package com.cynotor.common.domain.model.room.state.overlay

import java.util.Date

sealed class OverlayTerminationConditionModel {
    abstract val projectedExpiry: Date?
}
