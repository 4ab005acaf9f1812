package com.cynotor.android.entities

import android.net.wifi.WifiManager
import java.io.Serializable

/**
 * A Wi-Fi network seen by a device or by the phone. security is OPEN, WEP, WPA or WPA2.
 */
data class Wifi(
    val ssid: String,
    val security: String,
    val bssid: String,
    val rssi: Int
) : Serializable {

    /**
     * The signal strength in four steps, 0 (weakest) to 3.
     */
    val signalLevel: Int
        get() = WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS)

    companion object {
        private const val SIGNAL_LEVELS = 4

        /**
         * The security code the WR01 access point expects: 0 open, 1 WEP, 2 WPA or WPA2. An
         * unknown or missing type counts as open.
         */
        @JvmStatic
        fun securityTypeToInt(security: String?): Int = when (security) {
            "WEP" -> 1
            "WPA", "WPA2" -> 2
            else -> 0
        }
    }
}
