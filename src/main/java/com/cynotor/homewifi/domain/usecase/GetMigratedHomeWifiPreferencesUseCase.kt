/*
 * Returns the home Wi-Fi preferences, or null when none exist.
 */
package com.cynotor.homewifi.domain.usecase

import android.content.SharedPreferences

interface GetMigratedHomeWifiPreferencesUseCase {
    fun getHomeWifiPreferences(): SharedPreferences?
}
