/*
 * Routes the web app command "loadWifiNetworksFromWifiDevice" to
 * LoadWifiNetworksFromDeviceHandler. It uses the same LoadWifiNetworksPayload type and conversion
 * as the phone variant; only the command name and the handler differ.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.LoadWifiNetworksFromDeviceHandler
import com.cynotor.installation.ui.model.LoadWifiNetworksPayload
import com.cynotor.installation.ui.model.toDomainModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class LoadWifiNetworksFromWifiDeviceCommandListener(
    private val loadWifiNetworksFromDeviceHandler: LoadWifiNetworksFromDeviceHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<LoadWifiNetworksPayload>(
    bindWebAppMessageUseCase,
    "loadWifiNetworksFromWifiDevice",
    LoadWifiNetworksPayload::class.java
) {
    override fun onReceive(payload: LoadWifiNetworksPayload) {
        loadWifiNetworksFromDeviceHandler.handleLoadWifiNetworks(payload.toDomainModel())
    }
}
