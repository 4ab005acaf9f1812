/*
 * Holds one device serial's decode outcome: an optional passcode and a success flag.
 */
package com.cynotor.installation.ui

data class OnDecodeManualPairingCodePayload(
    val deviceSerial: String,
    val passcode: Long?,
    val success: Boolean,
)
