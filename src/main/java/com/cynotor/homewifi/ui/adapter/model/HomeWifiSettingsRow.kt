/*
 * Sealed contract that gives every settings row an id and type.
 */
package com.cynotor.homewifi.ui.adapter.model

sealed interface HomeWifiSettingsRow {
    val id: String
    val type: HomeWifiSettingsRowType
}
