/*
 * An open-window record whose detection time and duration are private, while expiry and remaining
 * seconds are publicly readable.
 */
package com.cynotor.common.domain.model.room.state.openwindow

import java.util.Date

data class OpenWindowModel(
    private val detectedTime: String?,
    private val durationInSeconds: Int?,
    val expiry: Date?,
    val remainingTimeInSeconds: Int?,
)
