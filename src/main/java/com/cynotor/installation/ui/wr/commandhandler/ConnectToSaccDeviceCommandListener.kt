package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.ConnectToWifiDeviceHandler
import com.cynotor.installation.ui.model.ConnectToWifiDevicePayload
import com.cynotor.installation.ui.model.toDomainModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class ConnectToSaccDeviceCommandListener(
    private val connectToWifiDeviceHandler: ConnectToWifiDeviceHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
): WebAppCommandListener<ConnectToWifiDevicePayload>(
    bindWebAppMessageUseCase,
    "connectToSaccDevice",
    ConnectToWifiDevicePayload::class.java
) {
    /**
     * Nothing is sent back to the web app from this listener; the connect call is its only action.
     */
    override fun onReceive(payload: ConnectToWifiDevicePayload) {
        connectToWifiDeviceHandler.connect(payload.toDomainModel())
    }
}
