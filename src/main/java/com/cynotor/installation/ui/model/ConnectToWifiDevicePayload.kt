/*
 * Carries a device serial from the UI layer into a ConnectToWifiDeviceModel.
 */
package com.cynotor.installation.ui.model

import com.cynotor.installation.domain.model.ConnectToWifiDeviceModel

data class ConnectToWifiDevicePayload(
    val deviceSerial: String?
)

fun ConnectToWifiDevicePayload.toDomainModel() = ConnectToWifiDeviceModel(deviceSerial)
