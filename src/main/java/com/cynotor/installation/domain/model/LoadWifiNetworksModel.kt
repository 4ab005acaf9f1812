/*
 * Serial number of the device whose Wi-Fi networks are loaded.
 */
package com.cynotor.installation.domain.model

data class LoadWifiNetworksModel(
    val serialNo: String?
)
