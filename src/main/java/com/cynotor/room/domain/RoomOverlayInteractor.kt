package com.cynotor.room.domain

import com.cynotor.room.data.model.OverlayState
import io.reactivex.Observable

/**
 * Exposes the overlay state as a stream, along with refresh and lifecycle control.
 */
interface RoomOverlayInteractor : RoomOverlayActions {

    fun getState() : Observable<OverlayState>

    fun refreshOverlay()

    fun setOverlayState(state: OverlayState)

    fun hasOverlay() : Boolean

    fun dispose()
}
