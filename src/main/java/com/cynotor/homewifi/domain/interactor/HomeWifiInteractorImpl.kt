/*
 * Tells whether the device can see a home network. It reads the last Wi-Fi scan results and
 * returns null when there are none. Otherwise it returns true if any scanned BSSID is a key in the
 * repository's known Wi-Fi map.
 */
package com.cynotor.homewifi.domain.interactor

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.cynotor.homewifi.domain.repository.HomeWifiRepository

internal class HomeWifiInteractorImpl(
    private val homeWifiRepository: HomeWifiRepository,
    private val wifiManager: WifiManager
) : HomeWifiInteractor {

    @SuppressLint("MissingPermission")
    override fun isOnHomeWifi(): Boolean? = wifiManager
        .scanResults.orEmpty()
        .takeIf(List<ScanResult>::isNotEmpty)
        ?.run {
            val storedBssids =
                homeWifiRepository.getKnownWifis()
                    .keys

            any { scanResult ->
                scanResult.BSSID in storedBssids
            }
        }
}
