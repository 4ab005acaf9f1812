/*
 * Wraps the Matter onboarding string that the Bluetooth scan command parses before scanning.
 */
package com.cynotor.installation.ui

data class StartBluetoothScanPayload(
    val matterOnboardingPayload: String,
)
