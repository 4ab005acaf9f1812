package com.cynotor.installation.data.model

/**
 * Pairs a device serial with its auth code for an SACC installation.
 */
data class SACCInstallationParams(
    val deviceSerial: String,
    val authCode: String
)
