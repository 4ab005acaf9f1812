/*
 * Holds one network's BSSID, its SSID, and whether it counts as home Wi-Fi.
 */
package com.cynotor.homewifi.domain.model

data class WifiModel(
    val bssid: String,
    val ssid: String,
    val isHomeWifi: Boolean,
)
