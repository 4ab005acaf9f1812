/*
 * Persists the geofencing token under one SharedPreferences key. Writes use apply, so the
 * in-memory value updates at once while the write to disk happens asynchronously.
 */
package com.cynotor.auth.data.repository

import android.content.SharedPreferences

internal class GeofencingAccessTokenStoreImpl(private val prefs: SharedPreferences) :
    GeofencingAccessTokenStore {

    companion object {
        private const val ACCESS_TOKEN_KEY = "geofencing_access_token"
    }

    override fun getAccessToken(): String? = prefs.getString(ACCESS_TOKEN_KEY, null)

    override fun saveAccessToken(token: String) {
        val edit = prefs.edit()
        edit.putString(ACCESS_TOKEN_KEY, token)
        edit.apply()
    }

    override fun clear() {
        val edit = prefs.edit()
        // Wipes every key in prefs, not just the token's.
        edit.clear()
        edit.apply()
    }
}
