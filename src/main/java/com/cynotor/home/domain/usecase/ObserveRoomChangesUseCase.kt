/*
 * Turns a stream of room lists into a stream of per-step differences, separating renamed room ids
 * from ids that appeared or disappeared. Each list is reduced to a set of id and name pairs, so
 * room order and all other properties are ignored. Identical consecutive sets are dropped before
 * any diffing.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.common.domain.model.room.RoomModel
import io.reactivex.Observable

class ObserveRoomChangesUseCase(
    private val getRooms: () -> Observable<List<RoomModel<*>>>,
) {
    fun observeRoomChanges(): Observable<ChangedRooms> {
        return getRooms()
            .map(::toRoomIdAndNameSet)
            .distinctUntilChanged()
            .buffer(2, 1)
            .map(::computeChangedRooms)
    }

    private companion object {
        fun toRoomIdAndNameSet(rooms: List<RoomModel<*>>): Set<RoomIdAndName> =
            rooms.map { room -> RoomIdAndName(id = room.id, name = room.name) }.toSet()

        fun computeChangedRooms(buffer: List<Set<RoomIdAndName>>): ChangedRooms {
            val previous = buffer[0]
            val current = buffer[1]
            val changedIdAndNames = changedIds(previous, current)
            val changedIds = changedIdAndNames.ids()

            val unchangedIds = previous.ids()
            val commonIds = unchangedIds.intersect(current.ids())
            // For example, previous {(1,A),(2,B)} and current {(1,Z),(3,C)} give changed ids
            // {1,2,3} and common {1}, so updated is {1} and added-or-removed is {2,3}.
            val (updatedRoomIds, addedOrRemovedRoomIds) = changedIds.partition { changedId ->
                changedId in commonIds
            }.let { (updated, addedOrRemoved) -> updated.toSet() to addedOrRemoved.toSet() }

            return ChangedRooms(
                updatedRoomIds = updatedRoomIds,
                addedOrRemovedRoomIds = addedOrRemovedRoomIds,
            )
        }
    }
}
