package com.cynotor.installation.domain.usecase

import jo.g_2
import jo.h_2
import jo.m_2

class ParseMatterSetupPayloadUseCase {

    @Throws(g_2::class, m_2::class)
    fun parse(onboardingPayload: String): CHIPDeviceInfo =
        CHIPDeviceInfo.fromPayload(
            if (onboardingPayload.startsWith(MATTER_QRCODE_PREFIX)) {
                h_2().d(onboardingPayload)
            } else {
                h_2().b(onboardingPayload)
            }
        )

    companion object {
        private const val MATTER_QRCODE_PREFIX = "MT:"
    }
}
