/*
 * Stores Wi-Fi SSID, BSSID, password and brand name, checks whether a given SSID is saved, and
 * returns a nullable formatted SSID; clearable through Repository.
 */
package com.cynotor.common.domain.repository

interface SelectedWifiDeviceRepository : Repository {
    fun getSsid(): String
    fun setSsid(wifiSsid: String)
    fun getBssid(): String
    fun setBssid(wifiBssid: String)
    fun getPassword(): String
    fun setPassword(wifiPassword: String)
    fun isSsidSaved(ssid: String?): Boolean
    fun getFormattedSsid(excludeQuotationMarks: Boolean): String?
    fun setBrandName(brandName: String)
}
