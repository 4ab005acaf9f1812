/*
 * Persists the app installation id in SharedPreferences under one fixed key. Setting an id
 * overwrites any earlier one, and get returns null until an id has been set.
 */
package com.cynotor.common.analytics.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.cynotor.common.analytics.domain.repository.UniqueAppInstallationIdRepository

internal class UniqueAppInstallationIdRepositoryImpl(private val sharedPreferences: SharedPreferences) :
        UniqueAppInstallationIdRepository {
    private val key = "unique_app_installation_id"

    override fun setInstallationId(id: String) {
        sharedPreferences.edit { putString(key, id) }
    }

    override fun get(): String? {
        return sharedPreferences.getString(key, null)
    }
}
