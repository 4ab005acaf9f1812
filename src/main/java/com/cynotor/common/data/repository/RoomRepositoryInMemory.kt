/*
 * Keeps the latest room list for all homes in memory and republishes it to observers. Saving
 * replaces the whole list rather than merging, clear resets it to an Optional holding null, and
 * each per-home stream applies a homeId predicate on top of the shared stream.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.filterOptionalItems
import com.cynotor.common.domain.model.optionalOf
import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.domain.repository.RoomRepository
import io.reactivex.Observable

class RoomRepositoryInMemory : RoomRepository {

    private val roomsPublisher: IReactiveDataPublisher<Optional<List<RoomModel<*>>>> =
        ReactiveDataPublisher<Optional<List<RoomModel<*>>>>(createEmptyOptional())

    /**
     * An Optional holding null means no rooms are stored, which is not the same as a saved empty
     * list.
     */
    private fun createEmptyOptional(): Optional<List<RoomModel<*>>> = Optional(null)

    private fun matchesHomeId(homeId: Int, model: RoomModel<*>): Boolean {
        return model.homeId == homeId
    }

    override fun clear() {
        roomsPublisher.publish(createEmptyOptional())
    }

    override fun observeRooms(): Observable<Optional<List<RoomModel<*>>>> =
        roomsPublisher.observe()

    override fun saveRooms(rooms: List<RoomModel<*>>) {
        roomsPublisher.publish(optionalOf(rooms))
    }

    override fun observeRoomsForHome(homeId: Int): Observable<Optional<List<RoomModel<*>>>> {
        // Keeps rooms whose homeId equals the argument, so homeId 3 drops a room of home 4.
        return filterOptionalItems(observeRooms()) { matchesHomeId(homeId, it) }
    }

}
