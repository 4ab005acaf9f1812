/*
 * Models one QR scan outcome: manual entry, invalid input, a Matter code with serial number,
 * passcode and payload, or a plain code.
 */
package com.cynotor.installation.ui.scanner.screen

sealed class QrCodeScannerResult {

    object EnterManually : QrCodeScannerResult()

    object Invalid : QrCodeScannerResult()

    data class MatterQrCode(
        val serialNumber: String,
        val passcode: Long,
        val matterOnboardingPayload: String
    ) : QrCodeScannerResult()

    data class RegularQrCode(val qrCode: String) : QrCodeScannerResult()

}
