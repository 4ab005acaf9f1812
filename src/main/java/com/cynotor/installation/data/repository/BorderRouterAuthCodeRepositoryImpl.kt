/*
 * Stores border router auth codes in SharedPreferences keyed by serial number; on a miss it tries
 * the legacy Wi-Fi device repository and, failing that, returns an empty string.
 */
package com.cynotor.installation.data.repository

import android.content.SharedPreferences
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository

class BorderRouterAuthCodeRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val legacyWifiDeviceRepository: SelectedWifiDeviceRepository,
) : BorderRouterAuthCodeRepository {

    override fun saveAuthCode(serialNumber: String, authCode: String) {
        sharedPreferences.edit().putString(serialNumber, authCode).apply()
    }

    /**
     * The lookup tries the stored value first, then legacy resolution, then "". A legacy hit is
     * saved, so the next call returns straight from preferences.
     */
    override fun get(serialNumber: String): String =
        sharedPreferences.getString(serialNumber, null)
            ?: resolveLegacyAuthCode(serialNumber)
            ?: ""

    // Falls back to the code kept by the legacy Wi-Fi device repository and stores it under the serial number
    fun resolveLegacyAuthCode(serialNumber: String): String? =
        if (serialNumber == legacyWifiDeviceRepository.getPassword()) {
            // This matches only when the serial number equals the legacy repository's getPassword
            // value. The getBssid value is what gets saved and returned.
            saveAuthCode(serialNumber, legacyWifiDeviceRepository.getBssid())
            legacyWifiDeviceRepository.getBssid()
        } else {
            null
        }
}
