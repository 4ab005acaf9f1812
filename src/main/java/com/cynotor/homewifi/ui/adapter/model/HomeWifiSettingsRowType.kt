package com.cynotor.homewifi.ui.adapter.model

/**
 * The kinds of rows the home Wi-Fi settings list shows; each maps to one view type.
 */
enum class HomeWifiSettingsRowType {
    HOME_WIFI_DETECTION_SETTING,
    HOME_WIFI_SECTION_TITLE,
    WIFI_ENTRY
}
