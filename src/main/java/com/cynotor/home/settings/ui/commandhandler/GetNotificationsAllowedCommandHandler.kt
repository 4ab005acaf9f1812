/*
 * Answers the web app's "getNotificationsAllowed" command, registered with the base class through
 * the bind use case. It reads whether the notifications permission is granted and sends that flag
 * back in an "onGetNotificationsAllowed" message.
 */
package com.cynotor.home.settings.ui.commandhandler

import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput

class GetNotificationsAllowedCommandHandler(
    private val permissionsInteractor: PermissionsInteractor,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponseNoInput(bindWebAppMessageUseCase, "getNotificationsAllowed") {

    /**
     * The result goes out as a separate message, not a return value, and the permission is read
     * anew on each call.
     */
    override fun execute() {
        val payload = buildPayload()
        sendMessageToWebAppUseCase.sendToWebApp("onGetNotificationsAllowed", payload)
    }

    private fun buildPayload() : NotificationsAllowedPayload {
        return NotificationsAllowedPayload(
            value = permissionsInteractor.isNotificationsPermissionGranted()
        )
    }

    /**
     * Its single Boolean is the whole payload sent to the web app.
     */
    private class NotificationsAllowedPayload(val value: Boolean)
}
