/*
 * Forwards each true value from the repository's disable-geofencing flow to the web app as the
 * disableGeofencing message.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.home.domain.repository.PendingDisableGeofencingMessageRepository
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase

class NotifyWebViewOnPendingDisableGeofencingMessageUseCaseImpl(
    private val pendingDisableGeofencingMessageRepository: PendingDisableGeofencingMessageRepository
) : NotifyWebViewOnPendingDisableGeofencingMessageUseCase {
    override suspend fun invoke(sendMessageToWebAppUseCase: SendMessageToWebAppUseCase) {

        // A shared flow never completes, so this collect suspends until the calling coroutine is
        // cancelled. Signals emitted before it subscribes are not seen.
        pendingDisableGeofencingMessageRepository.getDisableGeofencingFlow().collect {
            if (it) {
                sendMessageToWebAppUseCase.sendToWebApp("disableGeofencing")
            }
        }
    }
}
