package com.cynotor.android.installation.connectwifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Joins a device's access point the way Android before Q allows it (a configured network that is
 * enabled) and watches the Wi-Fi broadcasts for the moment the phone is on it. The access point is
 * the SSID saved in [SelectedWifiDeviceRepository]; its key is the device serial number.
 * [onConnected] runs for each broadcast that finds the phone connected to that SSID.
 */
@Suppress("DEPRECATION")
class WifiReceiver(
    context: Context,
    private val deviceSerialNumber: String,
    private val onConnected: () -> Unit
) : BroadcastReceiver(), KoinComponent {

    private val selectedWifiDeviceRepository by inject<SelectedWifiDeviceRepository>()

    init {
        retryConnection(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = wifiManager.connectionInfo ?: return
        val connected = connectionInfo.supplicantState == SupplicantState.COMPLETED
        if (wifiManager.isWifiEnabled && connected && selectedWifiDeviceRepository.isSsidSaved(connectionInfo.ssid)) {
            onConnected()
        }
    }

    /**
     * Enables the device's network, adding it to the configured networks first when it is not
     * there, and reconnects. Nothing happens while no device SSID is saved.
     */
    fun retryConnection(context: Context) {
        val quotedSsid = selectedWifiDeviceRepository.getFormattedSsid(false)
        if (quotedSsid.isNullOrEmpty()) {
            return
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val networkId = wifiManager.configuredNetworks?.firstOrNull { it.SSID == quotedSsid }?.networkId
            ?: wifiManager.addNetwork(WifiConfiguration().apply {
                SSID = quotedSsid
                preSharedKey = "\"$deviceSerialNumber\""
            })
        if (networkId == -1) {
            return
        }
        wifiManager.disconnect()
        wifiManager.enableNetwork(networkId, true)
        wifiManager.reconnect()
    }
}
