/*
 * Extends room overlay actions for one room's overlay: a stream of applicator state, a refresh
 * call, an entry point for new overlay state, an overlay check and disposal. Also declares
 * file-level constants for debouncing and logging.
 */
package com.cynotor.room.domain

import com.cynotor.room.data.model.OverlayApplicatorState
import com.cynotor.room.data.model.OverlayState
import io.reactivex.Observable

interface RoomOverlayInteractor : RoomOverlayActions {

    val state: Observable<OverlayApplicatorState>

    fun refreshOverlay()

    fun setOverlayState(state: OverlayState)

    fun hasOverlay() : Boolean

    fun dispose()
}

internal const val DEBOUNCING_IN_MS = 1500L
internal const val TAG = "RoomOverlayInteractor"
