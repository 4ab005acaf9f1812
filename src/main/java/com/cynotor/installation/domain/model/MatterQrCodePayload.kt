package com.cynotor.installation.domain.model

/**
 * Sent to the web app as "onMatterQrCode": the device's serial number with the Matter setup
 * passcode and onboarding payload read from its code.
 */
data class MatterQrCodePayload(
    val serialNumber: String,
    val passcode: Long,
    val matterPayload: String,
)
