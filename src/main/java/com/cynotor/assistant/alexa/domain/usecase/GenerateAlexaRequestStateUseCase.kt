/*
 * Builds the state "android.<epoch seconds>.<nonce>", Base64-encodes it and passes it through
 * replaceBase64Chars. It then saves the result through the repository before returning it.
 */
package com.cynotor.assistant.alexa.domain.usecase

import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import java.util.Base64
import java.security.SecureRandom
import java.util.Date

/**
 * Creates the anti-forgery state sent to Alexa and stores it for later validation.
 */
internal class GenerateAlexaRequestStateUseCase(private val alexaRepository: AlexaRepository) {
    fun base64Encode(value: String): String = Base64.getEncoder().encodeToString(value.toByteArray())

    fun encodeAlexaState(state: String): String {
        return base64Encode(state).replaceBase64Chars()
    }

    fun generateRandomBytes(): ByteArray =
        SecureRandom().let {
            ByteArray(DEFAULT_PACKAGE_SIZE_ON_ALEXA_COMMUNICATION).also { bytes ->
                it.nextBytes(bytes)
            }
        }

    /**
     * 30 random bytes give exactly 40 URL-safe characters with no '.', so the state keeps the
     * three dot-separated fields the validator splits on.
     */
    fun generateNonce(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(generateRandomBytes())

    /**
     * Date().time / 1000 gives whole seconds, matching the validator's freshness check.
     */
    fun createAndSaveState(): String = encodeAlexaState(
        "android.${Date().time / 1000}.${generateNonce()}"
    ).also(alexaRepository::saveAntiForgeryState)

    companion object {
        const val DEFAULT_PACKAGE_SIZE_ON_ALEXA_COMMUNICATION = 30
    }
}
