/*
 * Binds the whole process to a Wi-Fi network and keeps listening until the phone is on the
 * selected device's network. bindToWiFi stores the ConnectivityManager and callback in fields that
 * unbindFromWifi and unregisterCallback reuse, so it must run first; before that, both do nothing.
 * The request is dropped only once the current SSID equals one of the repository's two formatted
 * forms.
 */
package com.cynotor.android.installation.connectwifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.util.requestNetworkCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WifiBinder : KoinComponent {
    private var cm: ConnectivityManager? = null
    private var callback: ConnectivityManager.NetworkCallback? = null
    private val selectedWifiDeviceRepository by inject<SelectedWifiDeviceRepository>()

    fun bindToWiFi(context: Context) {

        cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The process is bound before the SSID is checked, so a non-matching network also
                // carries traffic until unbindFromWifi clears the binding.
                cm?.bindProcessToNetwork(network)
                matchSelectedSsid(context)
            }
        }
        callback?.also {
            cm?.requestNetworkCompat(request, it)
        }
    }

    fun unbindFromWifi() {
        cm?.bindProcessToNetwork(null)
    }

    private fun matchSelectedSsid(context: Context) {
        val wifiManager = context.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo.ssid
        if (
            ssid != null &&
            (ssid == selectedWifiDeviceRepository.getFormattedSsid(false) ||
                    ssid == selectedWifiDeviceRepository.getFormattedSsid(true))
        ) {
            unregisterCallback()
        }
    }

    fun unregisterCallback() {
        try {
            callback?.also { cm?.unregisterNetworkCallback(it) }
        } catch (e: IllegalArgumentException) {
            Snitcher.get().logException(e)
        }
    }
}
