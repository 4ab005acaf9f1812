/*
 * Routes the web app command "pushWifiCredentialsToDevice" to PushWifiCredentialsHandler. The base
 * class gets the command name and the PushWifiCredentialsPayload class.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.PushWifiCredentialsHandler
import com.cynotor.installation.ui.model.PushWifiCredentialsPayload
import com.cynotor.installation.ui.model.toDomainModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class PushWifiCredentialsToDeviceCommandListener(
    private val pushWifiCredentialsHandler: PushWifiCredentialsHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<PushWifiCredentialsPayload>(
    bindWebAppMessageUseCase,
    "pushWifiCredentialsToDevice",
    PushWifiCredentialsPayload::class.java,
) {
    /**
     * The payload is converted to the domain model first, and the handler receives only that
     * converted value.
     */
    override fun onReceive(payload: PushWifiCredentialsPayload) {
        pushWifiCredentialsHandler.handlePushWifiCredentials(payload.toDomainModel())
    }
}
