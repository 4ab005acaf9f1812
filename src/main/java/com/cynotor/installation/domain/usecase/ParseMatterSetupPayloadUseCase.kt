/*
 * Turns a Matter onboarding string into CHIPDeviceInfo. A string starting with "MT:" is parsed as
 * a QR code, and any other string as a manual entry code.
 */
package com.cynotor.installation.domain.usecase

import chip.setuppayload.SetupPayloadParser

class ParseMatterSetupPayloadUseCase {

    /**
     * Parser exceptions for malformed input are not caught here and reach the caller.
     */
    @Throws(SetupPayloadParser.UnrecognizedQrCodeException::class, SetupPayloadParser.InvalidEntryCodeFormatException::class)
    fun parse(onboardingPayload: String): CHIPDeviceInfo =
        CHIPDeviceInfo.fromPayload(
            if (onboardingPayload.startsWith(MATTER_QRCODE_PREFIX)) {
                SetupPayloadParser().parseQrCode(onboardingPayload)
            } else {
                SetupPayloadParser().parseManualEntryCode(onboardingPayload)
            }
        )

    companion object {
        private const val MATTER_QRCODE_PREFIX = "MT:"
    }
}
