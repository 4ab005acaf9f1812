package com.cynotor.installation.ui

/**
 * Answer to startBluetoothScan: a [StartBluetoothScanResult] name, or the error message.
 */
data class StartBluetoothScanResponsePayload(
    val result: String,
)
