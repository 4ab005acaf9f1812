package com.cynotor.android.debug

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import retrofit2.mock.NetworkBehavior

/**
 * Developer settings from the debug preferences, written by [DebugConfigPreferenceActivity].
 * Unset values keep the defaults: the configured web app, and [NetworkBehavior]'s own latency and
 * failure rate.
 */
class DebugConfig(private val preferences: SharedPreferences) {

    /** Simulated latency and failures for requests, read anew on each call. */
    val networkBehavior: NetworkBehavior
        get() = NetworkBehavior.create().apply {
            preferences.getString(NETWORK_DELAY_MS_KEY, null)?.toLongOrNull()?.let { setDelay(it, TimeUnit.MILLISECONDS) }
            preferences.getString(NETWORK_VARIANCE_PERCENT_KEY, null)?.toIntOrNull()?.let { setVariancePercent(it) }
            preferences.getString(NETWORK_FAILURE_PERCENT_KEY, null)?.toIntOrNull()?.let { setFailurePercent(it) }
        }

    /** "remote", "localEmulator" or "localAdb"; null for the web app the session names. */
    fun getWebAppEnvironment(): String? = preferences.getString(WEB_APP_ENVIRONMENT_KEY, null)

    companion object {
        const val WEB_APP_ENVIRONMENT_KEY = "webAppEnvironment"
        const val NETWORK_DELAY_MS_KEY = "networkDelayMs"
        const val NETWORK_VARIANCE_PERCENT_KEY = "networkVariancePercent"
        const val NETWORK_FAILURE_PERCENT_KEY = "networkFailurePercent"
    }
}
