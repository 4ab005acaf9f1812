/*
 * Connects the phone to the device's own Wi-Fi network and reports the outcome through LiveData
 * events: null while pending, true once connected, and false when the system reports the network
 * unavailable. connectToTadoNetwork either reports success at once, when the current SSID is
 * already saved, or derives and saves the SSID and issues a network request. The shared callback
 * for that request binds the process to the network. When the network is lost, the callback
 * restores the network that was active when this object was created.
 */
package com.cynotor.android.installation.connectwifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.getWifiSsid
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.repository.SelectedWifiDeviceRepository
import com.cynotor.common.util.withInitialValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class WifiDeviceConnectivityManager(val context: Context) : KoinComponent {
    private val selectedWifiDeviceRepository by inject<SelectedWifiDeviceRepository>()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val _connectionStatus = MutableLiveData<EventWithData<Boolean?>>().withInitialValue(EventWithData(null))
    /**
     * This is captured once at construction and is the network to fall back to after the device
     * network is lost. It may be null if no network was active at that time.
     */
    private val originalNetwork = cm.getActiveNetwork()

    private var networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLosing(network: Network, maxMsToLive: Int) { /* Not handling for now */
        }

        override fun onAvailable(network: Network) {
            val ssid = context.getWifiSsid()
            Snitcher.get().info("Network SSID is $ssid")
            Toast.makeText(context, ssid, Toast.LENGTH_SHORT).show()
            // Only a network whose current SSID is saved is bound and reported; otherwise nothing
            // is posted and the status stays unchanged.
            if (selectedWifiDeviceRepository.isSsidSaved(ssid)) {
                cm.bindProcessToNetwork(network)
                postConnected()
            }
        }

        override fun onLost(network: Network) {
            unregisterNetworkCallback()
            // The process is rebound only while the original network is still among the current
            // networks; otherwise the process binding is left as it was.
            if (cm.getAllNetworks().contains(originalNetwork)) {
                cm.bindProcessToNetwork(originalNetwork)
            }
        }

        override fun onUnavailable() = _connectionStatus.postValue(EventWithData(false))
    }


    @RequiresApi(Build.VERSION_CODES.R)
    fun connectToTadoNetwork() {
        if (selectedWifiDeviceRepository.isSsidSaved(context.getWifiSsid())) {
            postConnected()
        } else {
            val password = selectedWifiDeviceRepository.getPassword()
            val ssid =
                String.format("tado%s", password.substring(password.length - 4)).also { selectedWifiDeviceRepository.setSsid(
                    it
                ) }
            requestWifiNetwork(context, ssid, networkCallback)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun requestWifiNetwork(context: Context, ssid: String, callback: ConnectivityManager.NetworkCallback) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // The requested network is not required to provide internet access
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(
                WifiNetworkSpecifier.Builder()
                    .setSsid(ssid)
                    .build()
            ).build()
        // This uses its own ConnectivityManager lookup rather than cm. The INTERNET capability is
        // removed, so a network without internet access can satisfy the request.
        connectivityManager.requestNetwork(request, callback)
    }

    fun getConnectionStatus(): LiveData<EventWithData<Boolean?>> {
        return _connectionStatus
    }

    fun postConnected() {
        _connectionStatus.postValue(EventWithData(true))
    }

    fun unregisterNetworkCallback() {
        try {
            // This throws IllegalArgumentException when the callback was never registered or was
            // already unregistered, for example by onLost, so the exception is only logged.
            cm.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Snitcher.get().logError("Unregistering network callback without registering it first", e)
        }
    }
}
