package com.cynotor.installation.domain.model

/**
 * Sent to the web app as "onQrCode": the scanned code, or manual = true when the user chose to
 * type the device's details in.
 */
data class RegularQrcodePayload(
    val manual: Boolean = false,
    val qrCode: String? = null,
)
