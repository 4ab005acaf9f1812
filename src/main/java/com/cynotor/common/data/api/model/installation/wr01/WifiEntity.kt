/*
 * One Wi-Fi network record, converted field for field, in declared order, into a Wifi.
 */
package com.cynotor.common.data.api.model.installation.wr01

import com.cynotor.android.entities.Wifi

data class WifiEntity(
    private val ssid: String,
    private val type: String,
    private val bssid: String,
    private val rssi: Int
) {
    fun toWifi() = Wifi(ssid, type, bssid, rssi)
}
