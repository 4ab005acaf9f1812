package com.cynotor.home.domain.usecase

/**
 * Represents changes in rooms between two consecutive emissions.
 *
 * @property updatedRoomIds The IDs of rooms that still exist but have changed properties (e.g., renamed).
 * @property addedOrRemovedRoomIds The IDs of rooms that were added or removed (not present in both emissions).
 */
data class ChangedRooms(
    val updatedRoomIds: Set<Int>,
    val addedOrRemovedRoomIds: Set<Int>,
)
