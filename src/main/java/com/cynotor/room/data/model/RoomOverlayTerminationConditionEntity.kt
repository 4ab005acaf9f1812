/*
 * Pairs a room id with its overlay termination condition, which may be null.
 */
package com.cynotor.room.data.model

import com.cynotor.common.data.api.model.room.state.overlay.OverlayTerminationConditionEntity

data class RoomOverlayTerminationConditionEntity(
    val roomId: Int,
    val overlayTerminationCondition: OverlayTerminationConditionEntity?,
)
