/*
 * Tells whether the device data came from a scanned QR code or from manual input.
 */
package com.cynotor.android.installation

sealed class RegistrationType {
    object QRCodeScanned : RegistrationType()
    object ManualInput : RegistrationType()
}
