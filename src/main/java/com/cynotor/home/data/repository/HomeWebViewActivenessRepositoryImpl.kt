/*
 * Persists the last time the home web view was active as ISO-8601 text in SharedPreferences,
 * taking the current time from the injected Clock.
 */
package com.cynotor.home.data.repository

import android.content.SharedPreferences
import com.cynotor.home.domain.repository.HomeWebViewActivenessRepository
import java.time.Clock
import java.time.Instant

class HomeWebViewActivenessRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val clock: Clock
) : HomeWebViewActivenessRepository {
    /**
     * Returns null when nothing has been recorded yet; a stored string that is not valid Instant
     * text makes parse throw.
     */
    override fun getLastActiveness(): Instant? = sharedPreferences
        .getString(ACTIVENESS_PREFS_KEY, null)?.let { Instant.parse(it) }

    override fun recordActiveness() {
        sharedPreferences.edit().putString(ACTIVENESS_PREFS_KEY, clock.instant().toString()).apply()
    }

    companion object {
        private const val ACTIVENESS_PREFS_KEY = "home_web_view_activeness_timestamp"
    }
}
