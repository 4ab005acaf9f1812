package com.cynotor.webview.domain.model

/**
 * Native screens the web app can navigate to by name; the JSON value is the constant's name.
 */
enum class StandardNativeScreenIdentifier : NativeScreenIdentifier {
    HOME,
    LANDING,
    LOGIN,
    ROOMS_AND_DEVICES,
    DEVICE_DETAILS,
    NATIVE_SACC_INSTALLATION,
    QR_CODE_SCANNER,
    ALEXA_SETTINGS,
    AUTO_ASSIST_SETTINGS,
    AUTO_ASSIST_UPSELLING,
    BALANCE_HP_SETTINGS,
    BALANCE_HP_UPSELLING,
    TADO_DEBUG_SETTINGS,
    SYSTEM_NOTIFICATIONS_SETTINGS
}
