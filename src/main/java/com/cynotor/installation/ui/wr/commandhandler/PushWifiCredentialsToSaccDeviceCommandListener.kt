/*
 * Routes the web app command "pushWifiCredentialsToSaccDevice" to SaccPushWifiCredentialsHandler.
 * It takes the same PushWifiCredentialsPayload as the plain credentials push, so the two commands
 * differ only in name and handler.
 */
package com.cynotor.installation.ui.wr.commandhandler

import com.cynotor.installation.domain.SaccPushWifiCredentialsHandler
import com.cynotor.installation.ui.model.PushWifiCredentialsPayload
import com.cynotor.installation.ui.model.toDomainModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class PushWifiCredentialsToSaccDeviceCommandListener(
    private val saccPushWifiCredentialsHandler: SaccPushWifiCredentialsHandler,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<PushWifiCredentialsPayload>(
    bindWebAppMessageUseCase,
    "pushWifiCredentialsToSaccDevice",
    PushWifiCredentialsPayload::class.java,
) {
    override fun onReceive(payload: PushWifiCredentialsPayload) {
        saccPushWifiCredentialsHandler.handlePushWifiCredentials(payload.toDomainModel())
    }
}
