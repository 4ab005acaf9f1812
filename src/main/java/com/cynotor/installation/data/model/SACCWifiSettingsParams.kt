package com.cynotor.installation.data.model

/**
 * Carries the room id along with the device serial and type used for SACC Wifi settings.
 */
data class SACCWifiSettingsParams(
    val roomId: Int,
    val deviceSerial: String,
    val deviceType: String,
)
