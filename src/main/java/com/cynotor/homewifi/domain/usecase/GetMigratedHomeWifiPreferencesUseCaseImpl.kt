/*
 * Opens the SharedPreferences file of the selected home and, while its data version is below 2,
 * converts legacy data into the version 2 layout before returning it. migrate reads the flags from
 * the shared legacy MyPreferences file, parses both legacy network lists through
 * getStoredLegacyWifiList, merges them by BSSID and writes the new keys in one committed edit.
 * With no selected home, no file is opened and null is returned.
 */
package com.cynotor.homewifi.domain.usecase

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.homewifi.domain.model.WifiModel
import com.cynotor.homewifi.domain.validator.BSSIDValidator

import java.lang.reflect.Type

class GetMigratedHomeWifiPreferencesUseCaseImpl(
        private val appContext: Context,
        private val selectedHomeRepository: SelectedHomeRepository
) : GetMigratedHomeWifiPreferencesUseCase {

    override fun getHomeWifiPreferences(): SharedPreferences? {
        // Each home gets its own file, named "homeWifiPreferences_" plus the home id.
        return selectedHomeRepository.selectedHomeId?.let { homeId ->
            appContext.getSharedPreferences(
                "homeWifiPreferences_" + homeId,
                Context.MODE_PRIVATE)
        }?.also { homeWifiPreferences: SharedPreferences ->
            val dataVersion = homeWifiPreferences.getInt("home_wifi_data_source_version", 1)
            // A missing version key reads as 1, so such files count as legacy. If migrate finds no
            // legacy keys, it writes no version, and this check runs again on every call.
            if (dataVersion < 2) {
                migrate(homeWifiPreferences)
            }
        } ?: run {
            // Reached when selectedHomeId is null. The non-local return makes the whole function
            // return null.
            Snitcher.getInstance().info("No home found, cannot lookup home wifi preferences.")
            return null
        }
    }

    fun migrate(homeWifiPrefs: SharedPreferences) {
        if (hasLegacyData(homeWifiPrefs).not()) {
            Snitcher.getInstance().info("No legacy data, won't migrate.")
            return
        }
        val myPrefs = appContext.getSharedPreferences(LEGACY_MY_PREFERENCES_NAME, Context.MODE_PRIVATE)

        // Defaults when MyPreferences lacks a key: detection enabled, no hash id, not in range.
        val homeWifiDetectionEnabled = myPrefs.getBoolean(LEGACY_HOME_WIFI_DETECTION_ENABLED_KEY, true)
        val wifiHashId = myPrefs.getString(LEGACY_WIFI_HASH_ID_KEY, null)
        val inHomeWifiRange = myPrefs.getBoolean(LEGACY_IN_HOME_WIFI_RANGE_KEY, false)

        val knownWifis: List<WifiModel> = getStoredLegacyWifiList(homeWifiPrefs, LEGACY_HOME_WIFIS_KEY)
        val ignoredWifis: List<WifiModel> = getStoredLegacyWifiList(homeWifiPrefs, LEGACY_IGNORED_WIFIS_KEY)

        // Ignored entries are added after known ones, so a BSSID found in both lists keeps its
        // first position but ends with isHomeWifi false.
        val wifiList = LinkedHashMap<String, WifiModel>()
        knownWifis.forEach { wifiList[it.bssid] = it }
        ignoredWifis.forEach { wifiList[it.bssid] = it }

        // Both legacy keys are removed in the same edit that writes version 2. Because commit is
        // synchronous, the migrated data is stored before getHomeWifiPreferences returns. A null
        // wifiHashId passed to putString removes that key.
        homeWifiPrefs.edit().apply {
            remove(LEGACY_HOME_WIFIS_KEY)
            remove(LEGACY_IGNORED_WIFIS_KEY)
            putBoolean("home_wifi_detection_enabled", homeWifiDetectionEnabled)
            // Gson writes the map as a JSON object keyed by BSSID, with each WifiModel as the
            // value.
            putString("known_wifis", Gson().toJson(wifiList))
            putString("wifi_hash_id", wifiHashId)
            putBoolean("in_home_wifi_range", inHomeWifiRange)
            putInt("home_wifi_data_source_version", 2)
            commit()
        }
        Snitcher.getInstance().info("Migrated Home Wifi data.")
    }

    fun getStoredLegacyWifiList(prefs: SharedPreferences, key: String): List<WifiModel> {
        // An absent key parses as an empty map and gives an empty list.
        val json: String = prefs.getString(key, "{}") ?: "{}"
        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.type
        return try {
            val map = Gson().fromJson<Map<String, String>>(json, type)
                    .filterKeys { bssid -> BSSIDValidator.isValid(bssid) }
            // The map value becomes the second WifiModel argument. isHomeWifi is true only for
            // entries read from the homeWifis key.
            map.map { WifiModel(it.key, it.value, isHomeWifi = key == LEGACY_HOME_WIFIS_KEY) }
        } catch (e: JsonParseException) {
            listOf()
        }
    }

    fun hasLegacyData(prefs: SharedPreferences): Boolean {
        // A present key counts as legacy data even when its stored list is empty.
        return prefs.contains(LEGACY_HOME_WIFIS_KEY) || prefs.contains(LEGACY_IGNORED_WIFIS_KEY)
    }

    companion object {
        private const val LEGACY_MY_PREFERENCES_NAME = "MyPreferences"
        private const val LEGACY_HOME_WIFIS_KEY = "homeWifis"
        private const val LEGACY_IGNORED_WIFIS_KEY = "ignoredWifis"
        private const val LEGACY_HOME_WIFI_DETECTION_ENABLED_KEY = "homeWifiDetectionEnabled"
        private const val LEGACY_IN_HOME_WIFI_RANGE_KEY = "inHomeWifi"
        private const val LEGACY_WIFI_HASH_ID_KEY = "wifiHashId"
    }
}
