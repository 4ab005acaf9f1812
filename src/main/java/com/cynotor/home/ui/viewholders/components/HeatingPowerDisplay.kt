/*
 * Supplies the heating power text, which is always empty regardless of the room's state.
 */
package com.cynotor.home.ui.viewholders.components

import android.content.Context
import com.cynotor.home.data.model.RoomViewModel

class HeatingPowerDisplay : WidgetPowerDisplay {
    override fun getPowerText(context: Context, zone: RoomViewModel): String {
        return ""
    }
}
