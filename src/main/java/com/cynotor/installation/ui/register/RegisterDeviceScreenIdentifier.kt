package com.cynotor.installation.ui.register

import com.cynotor.webview.domain.model.NativeScreenIdentifier

/**
 * The native screens the device registration web flow can close into.
 */
enum class RegisterDeviceScreenIdentifier : NativeScreenIdentifier {
    BRIDGE_REPLACEMENT,
    CONTINUE_BRIDGE_REPLACEMENT,
    SACC_INSTALLATION,
    SACC_WIFI_SETTINGS,
}
