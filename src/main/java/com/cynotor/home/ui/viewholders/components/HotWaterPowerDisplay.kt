/*
 * Returns an on or off label for an online hot-water room, chosen by isSettingPowerOn, and an
 * empty string when the room is offline.
 */
package com.cynotor.home.ui.viewholders.components

import android.content.Context
import com.cynotor.R
import com.cynotor.home.data.model.RoomViewModel

class HotWaterPowerDisplay : WidgetPowerDisplay {
    override fun getPowerText(context: Context, zone: RoomViewModel): String {
        return if (zone.isOnline) {
            // Any value other than true yields the off label.
            when (zone.isSettingPowerOn) {
                true -> context.getString(R.string.components_hotWaterSettingDisplay_onLabel)
                else -> context.getString(R.string.components_hotWaterSettingDisplay_offLabel)
            }
        } else ""
    }
}
