/*
 * Maps Int keys to room states, and the map itself may be null, not just empty.
 */
package com.cynotor.common.data.api.model.room.state

data class ZoneStatesEntity(
    val zoneStates: Map<Int, RoomStateEntity>?
)
