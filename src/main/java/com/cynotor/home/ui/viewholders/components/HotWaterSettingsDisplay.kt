/*
 * Reports only connectivity for a hot-water room: the offline label when the room is offline and
 * an empty string otherwise. Mode and swing keep the interface's empty defaults.
 */
package com.cynotor.home.ui.viewholders.components

import com.cynotor.R
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.home.data.model.RoomViewModel

class HotWaterSettingsDisplay(
    private val stringRepository: StringRepository
) : SettingsDisplay {
    override fun getSettingDisplay(room: RoomViewModel): CharSequence {
        return getOfflineStatus(room)
    }

    fun getOfflineStatus(room: RoomViewModel): CharSequence = when {
        !room.isOnline -> stringRepository.formatString(R.string.components_noRemoteAccessDisplay_offlineLabel)
        else -> ""
    }
}
