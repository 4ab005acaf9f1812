package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.installation.domain.model.ConnectToWifiDeviceModel

class ConnectToWifiDeviceHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager,
    private val onConnectionSuccessful: () -> Unit,
    private val onConnectionFailed: (ConnectToWifiDeviceModel) -> Unit
) : (ConnectToWifiDeviceModel?) -> Unit {

    /**
     * Lets this object be passed wherever a (ConnectToWifiDeviceModel?) -> Unit callback is
     * expected.
     */
    override fun invoke(p1: ConnectToWifiDeviceModel?) {
        connect(p1)
    }

    fun connect(payload: ConnectToWifiDeviceModel?) {
        // The connection attempt runs later on the handler's thread. A null payload still starts
        // an attempt, with an empty SSID.
        handler.post {
            wifiSetupManager.connectToDeviceWithLocationCheck(
                ssid = payload?.ssid ?: "",
                onConnectionSuccessful = onConnectionSuccessful,
                onConnectionFailed = onConnectionFailed
            )
        }
    }
}
