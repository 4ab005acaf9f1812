/*
 * Bridges the web app command "disconnectFromWifiDevice" to DisconnectFromWifiDeviceHandler. The
 * base class is built with that command name and no payload type, and onInvoke simply calls
 * disconnect.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.DisconnectFromWifiDeviceHandler
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput

class DisconnectFromWifiDeviceCommandListener(
    private val disconnectFromWifiDeviceHandler: DisconnectFromWifiDeviceHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "disconnectFromWifiDevice") {
    override fun onInvoke() {
        disconnectFromWifiDeviceHandler.disconnect()
    }
}
