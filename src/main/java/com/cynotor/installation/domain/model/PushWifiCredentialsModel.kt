/*
 * The Wi-Fi credentials to push, and the device they go to.
 */
package com.cynotor.installation.domain.model

data class PushWifiCredentialsModel(
    val serialNo: String?,
    val deviceType: String?,
    val ssid: String?,
    val password: String?,
    val securityType: String?
)
