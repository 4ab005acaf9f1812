/*
 * Keeps one TadoNetworkCallback registered with the ConnectivityManager for Wi-Fi networks.
 * register creates and registers the callback only while the field is null. unregister detaches
 * whatever instance the field holds.
 */
package com.cynotor.location.domain.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cynotor.common.util.registerCallbackSafely
import com.cynotor.location.TadoNetworkCallback

class TadoNetworkCallbackRepositoryImpl: TadoNetworkCallbackRepository {

    /**
     * Assigned in register when a ConnectivityManager is available; unregister detaches this
     * instance.
     */
    private var tadoNetworkCallback: TadoNetworkCallback? = null

    override fun unregister(applicationContext: Context) {
        val connectivityManager =
            applicationContext.getSystemService(ConnectivityManager::class.java)

        tadoNetworkCallback?.let { callback ->
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    override fun register(applicationContext: Context) {
        //proceed only if not already registered
        if(tadoNetworkCallback == null) {
            val connectivityManager =
                applicationContext.getSystemService(ConnectivityManager::class.java)
            // If the system service is unavailable, nothing is created and the field stays null,
            // so a later register call tries again.
            connectivityManager?.let {
                tadoNetworkCallback =
                    TadoNetworkCallback()
                // The request matches only Wi-Fi transport, so the callback reports Wi-Fi networks
                // and not cellular ones.
                val networkRequest = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                tadoNetworkCallback?.let { callback ->
                    // extension from the common util module, aliased so it is not shadowed by the member method
                    it.registerCallbackSafely(
                        networkRequest,
                        callback
                    )
                }
            }
        }
    }
}
