/*
 * Stores an override for the API server address in SharedPreferences; getServerName reads it and
 * falls back to the console.server system property, then to a built-in address. The web client URL
 * is a fixed value and is not stored.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import com.cynotor.common.domain.repository.AppBaseServerRepository

class AppBaseServerRepositoryImpl(
    private val commonPreferences: SharedPreferences
) : AppBaseServerRepository{
    override fun clear() {
        with(commonPreferences.edit()){
            remove(SERVER_ADDRESS_KEY)
            apply()
        }
    }
    override fun getServerUrl(): String {
        return "https://web-client.example"
    }
    /**
     * Writes the key that getServerName reads; SharedPreferences treats a null value as removal,
     * so null restores the default.
     */
    override fun setServerUrl(value: String?) {
        with(commonPreferences.edit()) {
            putString(SERVER_ADDRESS_KEY, value)
            apply()
        }
    }
    override fun getServerName(): String {
        val default = System.getProperty("console.server") ?: "https://api-server.example/"
        // The elvis only satisfies the nullable getString result; a missing key already yields the
        // default.
        return commonPreferences.getString(SERVER_ADDRESS_KEY, default) ?: default
    }

    companion object {
        private const val SERVER_ADDRESS_KEY = "server_address"
    }
}
