/*
 * Contract for room data: observing all rooms or one room by id, refreshing, clearing the cache,
 * and setting or removing a room's overlay, alongside OngoingProcessObservables.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.domain.model.room.RoomModel
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.data.handler.OngoingProcessObservables
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface RoomController: OngoingProcessObservables {
    fun observeRooms(): Observable<*>
    /**
     * forceUpdateRoomsCollection defaults to false, so a plain call is not forced.
     */
    fun refreshData(forceUpdateRoomsCollection: Boolean = false): Completable
    fun clearCache()
    fun refreshRoom(roomId: Int): Completable
    fun observeRoom(roomId: Int): Observable<RoomModel<*>>
    fun setOverlay(roomId: Int, overlay: OverlayEntity): Single<*>
    fun removeOverlay(roomId: Int): Completable
}
