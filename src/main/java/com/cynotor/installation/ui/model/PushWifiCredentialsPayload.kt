/*
 * Holds nullable Wi-Fi credentials for one device and copies them, in the same order, into a
 * PushWifiCredentialsModel.
 */
package com.cynotor.installation.ui.model

import com.cynotor.installation.domain.model.PushWifiCredentialsModel

data class PushWifiCredentialsPayload(
    val deviceSerial: String?,
    val deviceType: String?,
    val ssid: String?,
    val password: String?,
    val securityType: String?
)

fun PushWifiCredentialsPayload.toDomainModel() =
    PushWifiCredentialsModel(deviceSerial, deviceType, ssid, password, securityType)
