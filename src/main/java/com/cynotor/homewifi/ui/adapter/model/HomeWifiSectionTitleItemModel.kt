/*
 * Settings-list row for a section heading. Its type defaults to HOME_WIFI_SECTION_TITLE, and it
 * holds an Int resource id for the title text.
 */
package com.cynotor.homewifi.ui.adapter.model

class HomeWifiSectionTitleItemModel(
        override val id: String,
        override val type: HomeWifiSettingsRowType = HomeWifiSettingsRowType.HOME_WIFI_SECTION_TITLE,
        val sectionTitleResId: Int
) : HomeWifiSettingsRow {

    /**
     * Two rows are equal only when id, type and sectionTitleResId all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeWifiSectionTitleItemModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (sectionTitleResId != other.sectionTitleResId)
            return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sectionTitleResId.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeWifiSectionTitleItemModel(id=$id, type=$type, sectionTitleResId=$sectionTitleResId)"
    }
}
