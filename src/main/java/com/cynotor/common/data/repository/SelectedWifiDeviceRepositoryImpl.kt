/*
 * Persists Wi-Fi setup details for a device (SSID, password, BSSID and brand name) in
 * SharedPreferences. Non-empty SSIDs are stored and returned wrapped in double quotes by
 * normalizeSsid, and getFormattedSsid gives callers the form they ask for. isSsidSaved compares
 * with every quote stripped, so quoted and bare forms match.
 */
package com.cynotor.common.data.repository

import android.content.SharedPreferences
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import java.util.Locale

class SelectedWifiDeviceRepositoryImpl(
    private val commonPreferences: SharedPreferences
) : SelectedWifiDeviceRepository {

    companion object {
        private const val SERIAL_NO_KEY = "serialNo"
        private const val AUTH_CODE = "authCode"
        private const val DEVICE_SSID_KEY = "deviceSsid"
        private const val AC_MANUFACTURER_NAME_KEY = "acManufacturerName"
    }

    // Strips all quotation marks, or wraps the SSID in them when not already quoted
    fun String.normalizeSsid(excludeQuotitionMarks: Boolean) = when {
        isEmpty() -> this
        // For example, with exclusion the quoted form "Home" becomes Home; a string with no quote
        // fails takeIf, and the trailing ?: this returns it unchanged.
        excludeQuotitionMarks -> takeIf {
            contains("\"")
        }?.replace("\"", "")
        else -> takeIf {
            // Wraps unless both ends are already quotes: Home becomes "Home", "Home" is kept, and
            // "Home (quote only at the start) gains another pair.
            !startsWith("\"") || !endsWith("\"")
        }?.let { String.format(Locale.getDefault(), "\"%s\"", this) }
    } ?: this

    override fun getFormattedSsid(excludeQuotationMarks: Boolean): String =
        getSsid().normalizeSsid(excludeQuotationMarks)

    override fun getSsid(): String =
        commonPreferences.getString(DEVICE_SSID_KEY, "").orEmpty().normalizeSsid(false)

    override fun setSsid(wifiSsid: String) {
        commonPreferences.edit()
            .putString(DEVICE_SSID_KEY, wifiSsid.normalizeSsid(false))
            .apply()
    }

    override fun isSsidSaved(ssid: String?): Boolean {
        if (ssid.isNullOrEmpty()) {
            return false
        }
        // Emptiness is checked twice because input made only of quotes, such as "", becomes empty
        // after stripping and would otherwise match an empty stored SSID.
        val unquotedSsid = ssid.replace("\"", "")
        if (unquotedSsid.isEmpty()) {
            return false
        }
        return unquotedSsid == getSsid().replace("\"", "")
    }

    /**
     * The password is kept under SERIAL_NO_KEY and the BSSID under AUTH_CODE; missing entries read
     * as empty strings.
     */
    override fun getPassword(): String = commonPreferences.getString(SERIAL_NO_KEY, "").orEmpty()

    override fun setPassword(wifiPassword: String) {
        commonPreferences.edit().putString(SERIAL_NO_KEY, wifiPassword).apply()
    }

    override fun getBssid(): String = commonPreferences.getString(AUTH_CODE, "").orEmpty()

    override fun setBssid(wifiBssid: String) {
        commonPreferences.edit()
            .putString(AUTH_CODE, wifiBssid)
            .apply()
    }

    override fun setBrandName(brandName: String) {
        commonPreferences.edit().putString(AC_MANUFACTURER_NAME_KEY, brandName).apply()
    }

    /**
     * Removes all four keys in one edit.
     */
    override fun clear() {
        commonPreferences
            .edit()
            .remove(SERIAL_NO_KEY)
            .remove(AUTH_CODE)
            .remove(DEVICE_SSID_KEY)
            .remove(AC_MANUFACTURER_NAME_KEY)
            .apply()
    }
}
