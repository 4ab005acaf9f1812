/*
 * Serial number of the device to connect to over Wi-Fi.
 */
package com.cynotor.installation.domain.model

data class ConnectToWifiDeviceModel(
    val serialNo: String?
)
