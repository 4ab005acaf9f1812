package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.installation.domain.model.ConnectToWifiDeviceModel

class ConnectToWifiDeviceHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager,
    private val onConnectionSuccessful: () -> Unit,
    private val onConnectionFailed: (Exception) -> Unit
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
        // an attempt, with an empty serial number.
        handler.post {
            wifiSetupManager.connectToDeviceWithLocationCheck(
                deviceSerialNumber = payload?.serialNo ?: "",
                onConnectionSuccessful = onConnectionSuccessful,
                onConnectionFailed = onConnectionFailed
            )
        }
    }
}
