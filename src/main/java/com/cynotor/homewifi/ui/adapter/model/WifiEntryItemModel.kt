/*
 * Settings-list row for one Wi-Fi network. It wraps a WifiModel and flags whether it is the last
 * entry and whether it is currently connected. Its type defaults to WIFI_ENTRY.
 */
package com.cynotor.homewifi.ui.adapter.model

import com.cynotor.homewifi.domain.model.WifiModel

class WifiEntryItemModel(
        override val id: String,
        override val type: HomeWifiSettingsRowType = HomeWifiSettingsRowType.WIFI_ENTRY,
        val wifi: WifiModel,
        val isLastEntry: Boolean,
        val isConnected: Boolean
) : HomeWifiSettingsRow {

    /**
     * Compares all five fields, so a change in only the connected or last-entry flag still makes
     * the rows unequal. wifi is compared with WifiModel's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiEntryItemModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (wifi != other.wifi) return false
        if (isLastEntry != other.isLastEntry) return false
        if (isConnected != other.isConnected)
            return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + wifi.hashCode()
        result = 31 * result + isLastEntry.hashCode()
        result = 31 * result + isConnected.hashCode()
        return result
    }

    override fun toString(): String {
        return "WifiEntryItemModel(id=$id, type=$type, wifi=$wifi, isLastEntry=$isLastEntry, isConnected=$isConnected)"
    }
}
