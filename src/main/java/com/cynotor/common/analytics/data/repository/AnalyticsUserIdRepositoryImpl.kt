/*
 * Stores the analytics user id in SharedPreferences under one key. setUserId writes asynchronously
 * through apply, clear stores null, and get returns null when nothing is stored.
 */
package com.cynotor.common.analytics.data.repository

import android.content.SharedPreferences
import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository

class AnalyticsUserIdRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : AnalyticsUserIdRepository {
    override fun setUserId(userId: String?) {
        sharedPreferences.edit()
            .putString(CLIENT_ID_KEY, userId)
            .apply()
    }

    override fun clear() {
        setUserId(null)
    }

    override fun get(): String? = sharedPreferences.getString(CLIENT_ID_KEY, null)

    companion object {
        private const val CLIENT_ID_KEY: String = "client_id"
    }
}
