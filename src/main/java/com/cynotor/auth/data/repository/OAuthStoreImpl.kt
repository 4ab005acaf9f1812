/*
 * Persists OAuth credentials in SharedPreferences and turns the relative lifetime into an absolute
 * expiry timestamp taken from the injected Clock. Remaining time and expiry checks are both
 * derived from that timestamp, so they depend on the same clock.
 */
package com.cynotor.auth.data.repository

import android.content.SharedPreferences

import com.cynotor.auth.domain.model.OAuthCredentials

import java.time.Clock
import java.util.concurrent.TimeUnit

internal class OAuthStoreImpl(
    private val preferences: SharedPreferences,
    private val clock: Clock
) : OAuthStore {

    companion object {
        private const val ACCESS_TOKEN_KEY = "oauth2_access_token"
        private const val REFRESH_TOKEN_KEY = "oauth2_refresh_token"
        private const val EXPIRES_AT_KEY = "oauth2_expires_at"
    }

    override val accessToken: String? get() = preferences.getString(ACCESS_TOKEN_KEY, null)
    /**
     * Milliseconds left until expiry; negative once passed, null if none is stored.
     */
    override val expiresIn: Long? get() = getExpiresAt()
        ?.let { expiresAt -> expiresAt - clock.millis() }

    override val refreshToken: String? get() = preferences.getString(REFRESH_TOKEN_KEY, null)

    override fun saveCredentials(credentials: OAuthCredentials) {
        preferences.edit()
            .putString(ACCESS_TOKEN_KEY, credentials.accessToken)
            .putString(REFRESH_TOKEN_KEY, credentials.refreshToken)
            .apply {
                // This is Kotlin's apply scope function, not Editor.apply. The lifetime is in
                // seconds, and a null lifetime leaves any earlier stored expiry untouched.
                credentials.expiresIn?.let { expiresIn ->
                    putLong(EXPIRES_AT_KEY, clock.millis() + TimeUnit.SECONDS.toMillis(expiresIn))
                }
            }
            .commit()
    }

    override fun clearCredentials() {
        preferences.edit()
            .clear()
            .apply()
    }

    /**
     * Example: saving at 1,000,000 ms with 3600 s gives an expiry of 4,600,000. At 4,550,000, a
     * 60,000 window returns true. With no stored expiry, the result is false.
     */
    override fun isExpiringWithin(millis: Long): Boolean =
        getExpiresAt()?.let { expiresAt -> expiresAt < (clock.millis() + millis) } ?: false

    fun getExpiresAt(): Long? {
        // -1 marks an absent key; stored values are epoch millis from the clock.
        val expiresAtStored = preferences.getLong(EXPIRES_AT_KEY, -1)
        return if (expiresAtStored > -1) expiresAtStored else null
    }
}
