package com.cynotor.android.settings.geofencing.domain.model

/**
 * Contains information about a WiFi network to be shown in a WiFi network list for selection
 * @param[ssid]: name of the WiFi network
 * @param[macAddress]: mac address of the WiFi network
 * @param[selected]: true if this network is part of the home WiFiNetworks known by the app, false if not.
 */
internal data class GeofencingWifiNetwork(val ssid: String, val macAddress: String, val selected: Boolean)
