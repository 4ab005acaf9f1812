package com.cynotor.installation.domain.model

/**
 * The `onMatterQrCode` message to the web app: the device serial read from the Matter QR code, its
 * setup passcode and the whole onboarding payload.
 */
data class MatterQrCodePayload(
    val serialNumber: String,
    val passcode: Long,
    val matterPayload: String,
)
