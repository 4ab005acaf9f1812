/*
 * Settings-list row for the home Wi-Fi detection toggle. Its type defaults to
 * HOME_WIFI_DETECTION_SETTING, and it carries whether detection is enabled.
 */
package com.cynotor.homewifi.ui.adapter.model

class HomeWifiDetectionSettingItemModel(
        override val id: String,
        override val type: HomeWifiSettingsRowType = HomeWifiSettingsRowType.HOME_WIFI_DETECTION_SETTING,
        val homeWifiDetectionEnabled: Boolean
) : HomeWifiSettingsRow {

    /**
     * Two rows are equal only when id, type and the enabled flag all match, so flipping the toggle
     * makes a different row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeWifiDetectionSettingItemModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (homeWifiDetectionEnabled != other.homeWifiDetectionEnabled)
            return false

        return true
    }

    /**
     * Combines the same three fields as equals, using the multiplier 31, so equal rows give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + homeWifiDetectionEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeWifiDetectionSettingItemModel(id=$id, type=$type, homeWifiDetectionEnabled=$homeWifiDetectionEnabled)"
    }
}
