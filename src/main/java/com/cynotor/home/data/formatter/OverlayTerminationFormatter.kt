/*
 * Contract for turning a room's state into an optional label saying when its overlay ends.
 */
package com.cynotor.home.data.formatter

import com.cynotor.home.data.model.RoomViewModel

interface OverlayTerminationFormatter {
    fun format(room: RoomViewModel): CharSequence?
}
