/*
 * Saves, reads and removes nullable strings in SharedPreferences by key; writes use apply, so they
 * reach disk in the background.
 */
package com.cynotor.webview.data.repository

import android.content.SharedPreferences
import com.cynotor.webview.domain.repository.SharedStorageRepository

internal class SharedStorageRepositoryImpl(private val sharedPreferences: SharedPreferences) : SharedStorageRepository {

    override fun save(key: String, data: String?) {
        sharedPreferences.edit().putString(key, data).apply()
    }

    override fun load(key: String): String? {
        // A key that was never saved, or was deleted, reads back as null.
        return sharedPreferences.getString(key, null)
    }

    override fun delete(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
