/*
 * Decodes the received state and rejects it unless every check passes. It must equal the stored
 * encoded value and split into exactly three fields. The first field must be "android", and the
 * second a numeric timestamp at most five minutes old.
 */
package com.cynotor.assistant.alexa.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import java.util.Base64
import java.util.Date

/**
 * Checks that a state received from Alexa matches the stored one and is recent enough.
 */
internal class ValidateAlexaRequestStateUseCase(private val alexaRepository: AlexaRepository) {
    fun base64Decode(value: String): String? {
        return try {
            // Invalid Base64 throws IllegalArgumentException, which is logged and turned into null
            // so isValidState returns false.
            String(Base64.getDecoder().decode(value))
        } catch (illegalArgumentException: IllegalArgumentException) {
            Snitcher.getInstance().logException(illegalArgumentException)
            null
        }
    }

    fun decodeState(value: String): String? {
        return base64Decode(value.replaceBase64Chars())
    }

    fun isTimestampFresh(timeStamp: Long): Boolean {
        // Allows 300 seconds: with now at 1000, a timestamp of 700 passes and 699 fails; a future
        // timestamp gives a negative difference and passes.
        return Date().time / 1000 - timeStamp <= TOKEN_VALIDITY_IN_MINUTES * 60
    }

    fun isValidState(receivedState: String): Boolean {
        val deviceState = decodeState(receivedState)?.split(".")

        if (deviceState == null) {
            return false
        }

        if (receivedState != alexaRepository.getAntiForgeryState()) {
            return false
        }

        if (deviceState.size != 3) {
            return false
        }

        val state = deviceState[0]
        val timestamp = deviceState[1].toLongOrNull()

        return when {
            state != "android" -> false
            timestamp == null -> false
            !isTimestampFresh(timestamp) -> false
            else -> true
        }
    }

    companion object {
        const val TOKEN_VALIDITY_IN_MINUTES = 5L
    }
}
