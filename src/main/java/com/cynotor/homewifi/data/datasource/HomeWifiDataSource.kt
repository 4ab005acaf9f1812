/*
 * Contract for persisting home-wifi state: known networks keyed by string, the detection and
 * in-range flags, and a hash identifier that can be cleared.
 */
package com.cynotor.homewifi.data.datasource

import com.cynotor.homewifi.domain.model.WifiModel

interface HomeWifiDataSource {
    fun getStoredWifisMap(): Map<String, WifiModel>
    fun isHomeWifiDetectionEnabled(): Boolean
    fun isInHomeWifiRange(): Boolean
    fun setInHomeWifiRange(value: Boolean)
    fun setHomeWifiDetectionEnabled(shouldBeEnabled: Boolean): Boolean
    fun storeWifisMap(wifisMap: Map<String, WifiModel>): Boolean
    fun getWifiHashId(): String
    fun clear()
}
