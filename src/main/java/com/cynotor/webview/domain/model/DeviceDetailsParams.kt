/*
 * Mutable holder whose only parameter is a device serial string.
 */
package com.cynotor.webview.domain.model

data class DeviceDetailsParams(
    var deviceSerial: String
)
