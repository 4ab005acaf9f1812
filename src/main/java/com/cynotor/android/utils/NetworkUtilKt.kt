/*
 * Reads the connected Wi-Fi SSID and checks internet capability through system services. Both
 * isConnected overloads funnel into hasInternetCapability, which defaults to the application
 * context and the active network.
 */
@file:JvmName("NetworkUtilKt")

package com.cynotor.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.cynotor.android.app.TadoApplication
import com.cynotor.common.util.getCapabilitiesSafely

fun Context.getWifiSsid(): String {
    val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.getSsid()
}

fun WifiManager.getSsid(): String {
    val wifiSsid = connectionInfo.ssid

    // The platform's unknown-SSID placeholder becomes "UNKNOWN"; any other SSID is returned
    // unchanged.
    return if (wifiSsid.contains("<unknown ssid>")) {
        "UNKNOWN"
    } else {
        wifiSsid
    }
}

fun isConnected(): Boolean = hasInternetCapability()
fun isConnected(context: Context): Boolean = hasInternetCapability(context)

/**
 * Returns whether the given network, or the active one when none is given, has internet capability.
 */
fun hasInternetCapability(
    context: Context = TadoApplication.getAppContext(),
    network: Network? = null
): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no network given and none active, the check ends as false without querying
    // capabilities.
    val activeNetwork = network ?: connectivityManager.activeNetwork ?: return false
    // A null result from getCapabilitiesSafely also counts as no internet.
    val networkCapabilities = connectivityManager.getCapabilitiesSafely(activeNetwork) ?: return false
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
