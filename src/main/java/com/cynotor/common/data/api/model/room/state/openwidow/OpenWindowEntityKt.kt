/*
 * Converts open-window entities into domain models, copying each field one to one.
 */
package com.cynotor.common.data.api.model.room.state.openwidow

import com.cynotor.common.domain.model.room.state.openwindow.OpenWindowDetectionModel
import com.cynotor.common.domain.model.room.state.openwindow.OpenWindowModel

/**
 * Expiry and remaining time come from the entity's getExpiry and getRemainingTimeInSeconds calls.
 */
fun OpenWindowEntity.toOpenWindowModel() = OpenWindowModel(
    detectedTime = detectedTime,
    durationInSeconds = durationInSeconds,
    expiry = getExpiry(),
    remainingTimeInSeconds = getRemainingTimeInSeconds()
)

fun OpenWindowDetectionEntity.toOpenWindowDetectionModel() = OpenWindowDetectionModel(
    supported = supported,
    enabled = enabled,
    timeoutInSeconds = timeoutInSeconds
)
