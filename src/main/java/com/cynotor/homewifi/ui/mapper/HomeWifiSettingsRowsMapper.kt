/*
 * Builds the flat row list for the home Wi-Fi settings screen from the detection toggle, the known
 * networks and the connected network. The toggle row always comes first. Only when detection is
 * enabled are there more rows: a titled section of home networks, and a second titled section
 * holding just the connected network if it qualifies. Rows are typed Any, so the adapter must
 * dispatch on each item model's type.
 */
package com.cynotor.homewifi.ui.mapper

import com.cynotor.R
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.validator.BSSIDValidator
import com.cynotor.homewifi.ui.adapter.model.HomeWifiDetectionSettingItemModel
import com.cynotor.homewifi.ui.adapter.model.HomeWifiSectionTitleItemModel
import com.cynotor.homewifi.ui.adapter.model.WifiEntryItemModel

object HomeWifiSettingsRowsMapper {

    /**
     * Strips one quote from each end only when both ends have one, e.g. "\"Home\"" becomes "Home"
     * while "\"Home" is returned unchanged.
     */
    fun removeSsidQuotes(ssid: String): String {
        return if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid.substring(1, ssid.length - 1)
        } else {
            ssid
        }
    }

    fun buildRows(
        homeWifiDetectionEnabled: Boolean,
        knownWifis: List<WifiModel>,
        connectedWifi: WifiModel?
    ): List<Any> {
        val rows = mutableListOf<Any>()

        rows.add(
            HomeWifiDetectionSettingItemModel(
                id = "home_wifi_detection_setting",
                homeWifiDetectionEnabled = homeWifiDetectionEnabled
            )
        )

        if (homeWifiDetectionEnabled) {
            // Known networks not flagged isHomeWifi produce no rows.
            val registered = knownWifis.filter { it.isHomeWifi }
            if (registered.isNotEmpty()) {
                rows.add(
                    HomeWifiSectionTitleItemModel(
                        id = "home_wifi_section_title",
                        sectionTitleResId = R.string.settings_locationBasedControl_homeWiFi_homeNetworksLabel
                    )
                )

                // Row ids are BSSIDs, and isLastEntry is true only for the final registered entry.
                registered.forEachIndexed { index, wifi ->
                    rows.add(
                        WifiEntryItemModel(
                            id = wifi.bssid,
                            wifi = wifi,
                            isLastEntry = index == registered.lastIndex,
                            isConnected = wifi.bssid == connectedWifi?.bssid
                        )
                    )
                }
            }

            // The connected network is offered only if its BSSID is valid and it isn't a home network yet
            val currentWifiValid = connectedWifi?.let {
                // A null connectedWifi skips the let, and the elvis then yields false.
                BSSIDValidator.isValid(it.bssid) && registered.none { registeredWifi ->
                    registeredWifi.bssid == it.bssid
                }
            } ?: false

            // The connected entry is rebuilt with its SSID unquoted and isHomeWifi false, and it
            // is last because it sits alone in its section.
            connectedWifi?.takeIf { currentWifiValid }?.let { wifi ->
                rows.add(
                    HomeWifiSectionTitleItemModel(
                        id = "connected_wifi_section_title",
                        sectionTitleResId = R.string.settings_locationBasedControl_homeWiFi_networkNotUsedYetLabel
                    )
                )

                rows.add(
                    WifiEntryItemModel(
                        id = wifi.bssid,
                        wifi = WifiModel(
                            bssid = wifi.bssid,
                            ssid = removeSsidQuotes(wifi.ssid),
                            isHomeWifi = false
                        ),
                        isLastEntry = true,
                        isConnected = true
                    )
                )
            }
        }

        // Example: with detection on, two home networks and a third valid connected network, the
        // list has six rows; with detection off it has one.
        return rows
    }
}
