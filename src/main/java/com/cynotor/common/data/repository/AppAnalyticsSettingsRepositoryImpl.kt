/*
 * Persists the analytics-collection choice as one boolean in SharedPreferences, written
 * asynchronously via apply.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository

class AppAnalyticsSettingsRepositoryImpl(
        private val commonPreferences: SharedPreferences
) : AppAnalyticsSettingsRepository {
    override fun setCollectionEnabled(value: Boolean) {
        commonPreferences.edit().putBoolean(APP_ANALYTICS_ENABLED_KEY, value).apply()
    }

    override fun isCollectionEnabled(): Boolean {
        // Defaults to false, so collection stays off until it is set, and is off again after
        // clear.
        return commonPreferences.getBoolean(APP_ANALYTICS_ENABLED_KEY, false)
    }

    override fun clear() {
        commonPreferences.edit().remove(APP_ANALYTICS_ENABLED_KEY).apply()
    }

    companion object {
        /**
         * The stored key is this string, so changing it drops any value saved under the old key.
         */
        private const val APP_ANALYTICS_ENABLED_KEY = "LOG_ACCESS"
    }
}
