package com.cynotor.installation.domain.model

/**
 * A network seen by a device's own Wi-Fi scan, as sent to the web app.
 */
data class WiFiNetwork(
    val ssid: String,
    val rssi: String,
    val authentication: Authentication
) {
    enum class Authentication {
        OPEN,
        WEP,
        WPA,
        WPA2,
        WPA2_ENTERPRISE,
        OTHER
    }
}
