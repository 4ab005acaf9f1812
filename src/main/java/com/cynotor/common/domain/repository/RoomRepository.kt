/*
 * Contract for saving room models and observing them, either all rooms or those for one home id,
 * wrapped in Optional so an absent list can be emitted.
 */
package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.room.RoomModel
import io.reactivex.Observable

interface RoomRepository : Repository {
    fun saveRooms(rooms: List<RoomModel<*>>)
    fun observeRooms(): Observable<Optional<List<RoomModel<*>>>>
    fun observeRoomsForHome(homeId: Int): Observable<Optional<List<RoomModel<*>>>>
}
