package com.cynotor.installation.ui

/**
 * Outcome of a startBluetoothScan command; its name is sent back to the web app.
 */
enum class StartBluetoothScanResult {
    DEVICE_FOUND,
    DEVICE_NOT_FOUND,
    PERMISSION_DENIED,
    LOCATION_ACCESS_DENIED,
    LOCATION_SERVICE_OFF,
    BLUETOOTH_OFF
}
