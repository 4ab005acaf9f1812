/*
 * Handles the web app's "isMultiAdminSupported" request, whose payload names a device serial. It
 * looks that serial up in the Matter commissioned-devices repository and sends the result back
 * under "isMultiAdminSupportedResponse". The reply repeats the serial, so the web app can match
 * each reply to its device.
 */
package com.cynotor.home.settings.ui.commandhandler

import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

class IsMultiAdminSupportedCommandListener(
    private val matterCommissionedDevicesRepository: MatterCommissionedDevicesRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<IsMultiAdminSupportedCommandListener.IsMultiAdminSupportedPayload>(
    bindWebAppMessageUseCase,
    methodName = "isMultiAdminSupported",
    inputType = IsMultiAdminSupportedPayload::class.java
) {

    override fun onReceive(payload: IsMultiAdminSupportedPayload) {
        // Support depends only on whether the repository holds an entry for the serial: any
        // non-null record gives true, and a missing one gives false.
        val isMultiAdminSupported =
            matterCommissionedDevicesRepository.get(payload.deviceSerial) != null

        sendMessageToWebAppUseCase.sendToWebApp(
            "isMultiAdminSupportedResponse",
            IsMultiAdminSupportedResponsePayload(payload.deviceSerial, isMultiAdminSupported)
        )
    }

    /**
     * Passed to the base class as the input type, and deviceSerial is lateinit, so reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    class IsMultiAdminSupportedPayload {
        lateinit var deviceSerial: String
    }

    class IsMultiAdminSupportedResponsePayload(
        val deviceSerial: String,
        val isMultiAdminSupported: Boolean
    )
}
