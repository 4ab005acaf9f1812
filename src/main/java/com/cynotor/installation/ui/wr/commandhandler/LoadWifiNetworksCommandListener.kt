/*
 * Routes the web app command "loadWifiNetworks" to LoadWifiNetworksFromPhoneHandler. The base
 * class receives the command name and the LoadWifiNetworksPayload class.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.LoadWifiNetworksFromPhoneHandler
import com.cynotor.installation.ui.model.LoadWifiNetworksPayload
import com.cynotor.installation.ui.model.toDomainModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class LoadWifiNetworksCommandListener(
    private val loadWifiNetworksFromPhoneHandler: LoadWifiNetworksFromPhoneHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<LoadWifiNetworksPayload>(
    bindWebAppMessageUseCase,
    "loadWifiNetworks",
    LoadWifiNetworksPayload::class.java
) {
    override fun onReceive(payload: LoadWifiNetworksPayload) {
        loadWifiNetworksFromPhoneHandler.handleLoadWifiNetworks(payload.toDomainModel())
    }
}
