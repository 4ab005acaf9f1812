/*
 * Persists home-wifi state in a SharedPreferences instance that is fetched lazily from the
 * migration use case and cached under a lock. Flags are stored as plain booleans, and the
 * known-networks map is stored as one Gson JSON string. The hash id is created on its first read
 * and written synchronously. clear() removes only the hash id and drops the cached instance, so
 * the next access fetches preferences again.
 */
package com.cynotor.homewifi.data.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cynotor.android.utils.Snitcher
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.usecase.GetMigratedHomeWifiPreferencesUseCase
import java.util.UUID

class HomeWifiDataSourceImpl(private val getMigratedHomeWifiPreferencesUseCase: GetMigratedHomeWifiPreferencesUseCase) :
    HomeWifiDataSource {

    private var homeWifiPreferences: SharedPreferences? = null
    private val lock = Any()
    private val wifiHashIdlock = Any()

    /**
     * Holding lock means the use case is only queried while the cache is empty. If it yields null,
     * every caller falls back to its own default value.
     */
    fun getHomeWifiPreferences(): SharedPreferences? {
        synchronized(lock) {
            if (homeWifiPreferences == null) {
                homeWifiPreferences = getMigratedHomeWifiPreferencesUseCase.getHomeWifiPreferences()
            }
            return homeWifiPreferences
        }
    }

    override fun isHomeWifiDetectionEnabled(): Boolean {
        return isHomeWifiDetectionEnabledStored()
    }

    override fun isInHomeWifiRange(): Boolean {
        return getHomeWifiPreferences()?.getBoolean(IN_HOME_WIFI_RANGE_KEY, false) ?: false
    }

    override fun setInHomeWifiRange(value: Boolean) {
        getHomeWifiPreferences()?.edit()
            ?.putBoolean(IN_HOME_WIFI_RANGE_KEY, value)
            ?.apply()
    }

    /**
     * Returns true whenever preferences exist. apply() writes asynchronously, so true does not
     * confirm that the value reached disk.
     */
    override fun setHomeWifiDetectionEnabled(shouldBeEnabled: Boolean): Boolean {
        return getHomeWifiPreferences()?.apply {
            edit()?.putBoolean(HOME_WIFI_DETECTION_ENABLED_KEY, shouldBeEnabled)?.apply()
            Snitcher.getInstance().log(3, "HomeWifi", "HomeWifi detection ${if (shouldBeEnabled) "enabled" else "disabled"}")
        } != null
    }

    override fun getWifiHashId(): String {
        return getOrCreateWifiHashId()
    }

    /**
     * Replaces the whole stored map with its JSON form. It returns a result the same way
     * setHomeWifiDetectionEnabled does.
     */
    override fun storeWifisMap(wifisMap: Map<String, WifiModel>): Boolean {
        return getHomeWifiPreferences()?.apply {
            edit().putString(KNOWN_WIFIS_MAP_KEY, Gson().toJson(wifisMap)).apply()
            Snitcher.getInstance().log(3, "HomeWifi", "successfully stored wifis: $wifisMap")
        } != null
    }

    override fun getStoredWifisMap(): Map<String, WifiModel> {
        return loadStoredWifisMap()
    }

    override fun clear() {
        getHomeWifiPreferences()?.edit()?.remove(WIFI_HASH_ID_KEY)?.apply()
        // Drop the cached preferences so they are loaded again on next access
        homeWifiPreferences = null
    }

    /**
     * Detection counts as enabled both when the key is absent and when no preferences are
     * available.
     */
    fun isHomeWifiDetectionEnabledStored(): Boolean {
        return getHomeWifiPreferences()?.run {
            getBoolean(HOME_WIFI_DETECTION_ENABLED_KEY, true)
        } ?: true
    }

    /**
     * The lock stops two concurrent first calls from generating different ids. commit() persists
     * the id before it is returned. Without preferences, a new random id is returned on every
     * call.
     */
    fun getOrCreateWifiHashId(): String {
        synchronized(wifiHashIdlock) {
            val wifiHashId = getHomeWifiPreferences()?.getString(WIFI_HASH_ID_KEY, null)
            if (wifiHashId == null) {
                val randomWifiHashId = UUID.randomUUID().toString()
                getHomeWifiPreferences()?.edit()?.putString(WIFI_HASH_ID_KEY, randomWifiHashId)?.commit()
                return randomWifiHashId
            }
            return wifiHashId
        }
    }

    fun loadStoredWifisMap(): Map<String, WifiModel> {
        // A missing key and missing preferences both give "{}", which parses to an empty map.
        val storedWifisString = getHomeWifiPreferences()?.getString(KNOWN_WIFIS_MAP_KEY, "{}") ?: "{}"
        // TypeToken keeps the generic Map<String, WifiModel> type, so Gson builds WifiModel values
        // for the map entries.
        val type = object : TypeToken<Map<String, WifiModel>>() {}.type
        return try {
            Gson().fromJson<Map<String, WifiModel>>(storedWifisString, type)!!
        } catch (e: JsonSyntaxException) {
            emptyMap()
        }
    }

    companion object {
        internal const val SHARED_PREF_PREFIX = "homeWifiPreferences_"
        internal const val HOME_WIFI_DETECTION_ENABLED_KEY = "home_wifi_detection_enabled"
        internal const val WIFI_HASH_ID_KEY = "wifi_hash_id"
        internal const val IN_HOME_WIFI_RANGE_KEY = "in_home_wifi_range"
        internal const val KNOWN_WIFIS_MAP_KEY = "known_wifis"
        internal const val DATA_SOURCE_VERSION_KEY = "home_wifi_data_source_version"
        internal const val CURRENT_DATA_SOURCE_VERSION = 2
    }
}
