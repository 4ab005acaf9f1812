/*
 * Queues on an Android Handler a request for a device's Wi-Fi network list, keyed by the payload's
 * serial number, with results or a lost connection reported through the injected callbacks.
 */
package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.android.entities.Wifi
import com.cynotor.installation.domain.model.LoadWifiNetworksModel

class LoadWifiNetworksFromPhoneHandler(
    private val handler: Handler,
    private val wifiSetupManager: WifiDeviceSetupManager,
    private val resultsHandler: (ArrayList<Wifi>) -> Unit,
    private val lostConnectionHandler: () -> Unit,
) : (LoadWifiNetworksModel?) -> Unit {

    private fun connectToWifiNetwork(model: LoadWifiNetworksModel?) {
        wifiSetupManager.requestWifiDeviceList(
            model?.serialNo as String,
            resultsHandler,
            lostConnectionHandler
        )
    }

    fun handleLoadWifiNetworks(payload: LoadWifiNetworksModel?) {
        handler.post { connectToWifiNetwork(payload) }
    }

    override fun invoke(payload: LoadWifiNetworksModel?) {
        handleLoadWifiNetworks(payload)
    }
}
