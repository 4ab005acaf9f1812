/*
 * Builds a PKCE pair: generate() encodes 32 SecureRandom bytes as the verifier and hashes that
 * text into the challenge, both as unpadded, unwrapped URL-safe Base64.
 */
package com.cynotor.auth.domain.model

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random code verifier and its S256 challenge.
 */
data class CodeVerifierChallengePair(
    val codeVerifier: String,
    val challenge: String,
    val challengeMethod: ChallengeMethod = ChallengeMethod.S256,
) {
    enum class ChallengeMethod(val value: String) {
        S256("S256"),
    }

    companion object {
        private const val VERIFIER_BYTES = 32
        private const val BASE64_URL_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

        fun generate(): CodeVerifierChallengePair {
            val bytes = ByteArray(VERIFIER_BYTES).also { SecureRandom().nextBytes(it) }
            val verifier = Base64.encodeToString(bytes, BASE64_URL_FLAGS)
            // The hash is taken over the verifier's ASCII text, not the raw bytes, as S256
            // expects; 32 bytes encode to a 43-character verifier.
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
            return CodeVerifierChallengePair(verifier, Base64.encodeToString(digest, BASE64_URL_FLAGS))
        }
    }
}
