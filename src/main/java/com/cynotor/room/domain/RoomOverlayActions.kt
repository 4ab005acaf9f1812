/*
 * Adds ending an overlay and querying whether one is active to the basic overlay operations.
 */
package com.cynotor.room.domain

interface RoomOverlayActions : BasicOverlayActions {

    fun endOverlay()

    fun isOverlayActive(): Boolean
}
