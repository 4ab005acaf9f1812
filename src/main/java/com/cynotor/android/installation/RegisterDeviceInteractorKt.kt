/*
 * Maps each registration type to the label sent with the registration analytics event.
 */
package com.cynotor.android.installation

fun RegistrationType.toAnalyticsName(): String {
    return when (this) {
        is RegistrationType.ManualInput -> "manual"
        is RegistrationType.QRCodeScanned -> "QR"
    }
}
