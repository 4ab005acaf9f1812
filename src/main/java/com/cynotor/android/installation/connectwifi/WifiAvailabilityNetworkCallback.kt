/*
 * Requests a Wi-Fi transport network as soon as it is constructed and reacts only once: on the
 * first available network it runs onWifiAvailable and then unregisters itself, so later Wi-Fi
 * changes are ignored.
 */
package com.cynotor.android.installation.connectwifi

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cynotor.common.util.requestNetworkCompat

internal class WifiAvailabilityNetworkCallback(
    private val cm: ConnectivityManager,
    private val onWifiAvailable: () -> Unit,
) : ConnectivityManager.NetworkCallback() {

    init {
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        cm.requestNetworkCompat(networkRequest, this)
    }

    override fun onAvailable(network: Network) {
        onWifiAvailable.invoke()
        cm.unregisterNetworkCallback(this)
    }
}
