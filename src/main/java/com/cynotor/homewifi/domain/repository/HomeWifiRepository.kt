/*
 * Contract for stored home Wi-Fi state: known and ignored networks, a Wi-Fi hash id, the
 * in-home-range flag and the detection toggle, with observable views of the networks.
 */
package com.cynotor.homewifi.domain.repository

import com.cynotor.common.domain.repository.Repository
import com.cynotor.homewifi.domain.model.WifiModel

import io.reactivex.Observable

interface HomeWifiRepository : Repository {
    fun saveHomeWifi(homeWifi: WifiModel)
    fun getKnownWifis(): Map<String, String>
    fun removeHomeWifi(wifi: WifiModel)
    fun getIgnoredWifis(): Map<String, String>
    fun observeIgnoredWifis(): Observable<Boolean>
    fun observeKnownWifis(): Observable<List<WifiModel>>

    fun getWifiHashId(): String
    fun isInHomeWifiRange(): Boolean
    fun setInHomeWifiRange(value: Boolean)
    fun isHomeWifiDetectionEnabled(): Boolean
    fun setHomeWifiDetectionEnabled(shouldBeEnabled: Boolean)
}
