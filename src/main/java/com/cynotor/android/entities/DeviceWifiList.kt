package com.cynotor.android.entities

import java.io.Serializable

/**
 * The networks a Wi-Fi device reports, with the device's serial number and firmware.
 */
class DeviceWifiList(
    val serialNumber: String,
    val firmware: String,
    val versions: String,
    private val wlan: Array<out Wifi?>
) : Serializable {

    /**
     * Empty slots of the list are left out.
     */
    fun getWifis(): ArrayList<Wifi> = ArrayList(wlan.filterNotNull())
}
