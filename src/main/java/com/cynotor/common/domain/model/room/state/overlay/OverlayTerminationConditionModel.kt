package com.cynotor.common.domain.model.room.state.overlay

/**
 * Sealed, so code can match every termination kind without an `else` branch.
 */
sealed class OverlayTerminationConditionModel
