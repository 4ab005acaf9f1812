/*
 * Listens for Wi-Fi network-state and Wi-Fi-state broadcasts and, when a broadcast's NetworkInfo
 * reports a connection, passes the current WifiInfo to the ConnectedWifiRepository that Koin
 * injects lazily. register must run before any broadcast arrives. It unregisters first, so
 * repeated calls leave only one registration, and unregister can be called when nothing is
 * registered.
 */
package com.cynotor.homewifi.domain.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.Log

import com.cynotor.android.utils.Snitcher
import com.cynotor.homewifi.domain.repository.ConnectedWifiRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConnectedWifiReceiver : BroadcastReceiver(), KoinComponent {
    val connectedWifiRepository: ConnectedWifiRepository by inject()

    fun register(context: Context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed here and in unregister.
            context.unregisterReceiver(this)
        } catch (ignored: IllegalArgumentException) {
        }
        context.registerReceiver(this, IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction("android.net.wifi.WIFI_STATE_CHANGED")
        })
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Snitcher.getInstance().toLogcat().log(Log.DEBUG, "startup_debug_tag",
            "BroadcastReceiver ConnectedWifiReceiver onReceive")
        // A missing extra yields null, and the safe call then makes the check false, so nothing is
        // updated.
        val networkInfo: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
        if (networkInfo?.isConnected == true) {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                ?.connectionInfo?.let { wifiInfo ->
                    if (!wifiInfo.bssid.isNullOrEmpty()) {
                        // Runs only for a non-empty BSSID. This receiver never passes null, so a
                        // disconnect does not clear the repository.
                        connectedWifiRepository.updateConnectedWifi(wifiInfo)
                    }
                }
        }
        Snitcher.getInstance().toLogcat().log(Log.DEBUG, "startup_debug_tag", "BroadcastReceiver ConnectedWifiReceiver finished")
    }
}
