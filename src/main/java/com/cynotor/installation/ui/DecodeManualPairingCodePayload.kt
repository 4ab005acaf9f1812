/*
 * Carries a device serial together with the manual pairing code to decode.
 */
package com.cynotor.installation.ui

data class DecodeManualPairingCodePayload(
    val deviceSerial: String,
    val manualPairingCode: String,
)
