/*
 * Contract for forwarding disable-geofencing signals to the web app through a given message
 * sender.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase

interface NotifyWebViewOnPendingDisableGeofencingMessageUseCase {
    suspend operator fun invoke(sendMessageToWebAppUseCase: SendMessageToWebAppUseCase)
}
