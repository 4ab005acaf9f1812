package com.cynotor.installation.domain.model

/**
 * The `onQrCode` message to the web app: a scanned device code, or manual = true when the user
 * chose to type the code in.
 */
data class RegularQrcodePayload(
    val manual: Boolean = false,
    val qrCode: String? = null,
)
