package com.cynotor.homewifi.domain.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.homewifi.domain.model.WifiModel

import io.reactivex.Observable

/**
 * Per-home Wi-Fi state: known and ignored networks, the detection toggle, and whether the device
 * is in home Wi-Fi range.
 */
interface HomeWifiRepository : Repository {
    fun saveHomeWifi(homeWifi: WifiModel)
    val knownWifis: Map<String, WifiModel>
    fun removeWifi(wifi: WifiModel)
    val ignoredWifis: Map<String, WifiModel>
    fun observeIgnoredWifis(): Observable<*>
    fun observeKnownWifis(): Observable<*>

    val wifiHashId: String?
    var isInHomeWifiRange : Boolean
    val isHomeWifiDetectionEnabled: Boolean
    fun setHomeWifiDetectionEnabled(shouldBeEnabled: Boolean)
}
