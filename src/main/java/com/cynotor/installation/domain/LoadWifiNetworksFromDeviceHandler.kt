/*
 * Acts as a function value that logs a load request, then queues a Wi-Fi scan on the given Android
 * Handler. The scan asks the device for networks using the selected device's proof of possession.
 * Results arrive through resultsHandler, and a lost connection through lostConnectionHandler. The
 * payload is accepted but not used.
 */
package com.cynotor.installation.domain

import android.os.Handler
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.model.LoadWifiNetworksModel
import com.cynotor.installation.domain.model.WiFiNetwork
import com.cynotor.installation.domain.usecase.GetSelectedDeviceProofOfPossessionUseCase
import com.cynotor.installation.domain.usecase.ScanWifiNetworksFromWifiDeviceUseCase

class LoadWifiNetworksFromDeviceHandler(
    private val handler: Handler,
    private val scanWifiNetworksFromWifiDevice: ScanWifiNetworksFromWifiDeviceUseCase,
    private val resultsHandler: (List<WiFiNetwork>) -> Unit,
    private val lostConnectionHandler: (Exception) -> Unit,
    private val getSelectedDeviceProofOfPossessionUseCase: GetSelectedDeviceProofOfPossessionUseCase,
) : (LoadWifiNetworksModel?) -> Unit {

    private fun scanWifiNetworks() {
        // The proof of possession is fetched when the queued task runs, not when invoke is called.
        scanWifiNetworksFromWifiDevice.scanWithProofOfPossession(
            getSelectedDeviceProofOfPossessionUseCase.getProofOfPossession(),
            resultsHandler,
            lostConnectionHandler
        )
    }

    fun handleLoadWifiNetworks(payload: LoadWifiNetworksModel?) {
        Snitcher.start().toLogcat().toRemote().log(
            "LoadWifiNetworks",
            "Loading wifi networks from device"
        )
        // The log line is written on the caller's thread, while the scan runs later on the
        // Handler's looper thread, so this method returns at once.
        handler.post { scanWifiNetworks() }
    }

    /**
     * Implementing the function type lets this object be passed wherever a
     * (LoadWifiNetworksModel?) -> Unit callback is expected.
     */
    override fun invoke(payload: LoadWifiNetworksModel?) {
        handleLoadWifiNetworks(payload)
    }
}
