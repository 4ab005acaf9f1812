package com.cynotor.home.ui.viewholders.components

import android.content.Context
import com.cynotor.home.data.model.RoomViewModel

/**
 * Strings come from the Context passed in rather than a StringRepository, so implementations need
 * no injected dependencies.
 */
interface WidgetPowerDisplay {
    /**
     * Returns appropriate power display text based on widget type and room state.
     * Returns empty string if power text should not be shown.
     */
    fun getPowerText(context: Context, zone: RoomViewModel): String
}
