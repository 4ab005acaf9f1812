/*
 * Response with a device's serial number, versions and Wi-Fi list; conversion maps each entry
 * through toWifi into an array for DeviceWifiList.
 */
package com.cynotor.common.data.api.model.installation.wr01

import com.cynotor.android.entities.DeviceWifiList

data class WifiListResponseEntity(
    private val serialnumber: String,
    private val firmeware: String,
    private val versions: String,
    private val wlan: List<WifiEntity>
) {
    fun toDeviceWifiList() =
        DeviceWifiList(serialnumber, firmeware, versions, wlan.map { it.toWifi() }.toTypedArray())
}
