/*
 * Snapshot of a room model with optional remaining seconds. By default it is timestamped when it
 * is built.
 */
package com.cynotor.room.data.model

import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.util.nowMillis

data class OverlayState(
    val roomModel: RoomModel<*>,
    val remainingTimeInSeconds: Int?,
    val timestamp: Long = nowMillis(),
)
