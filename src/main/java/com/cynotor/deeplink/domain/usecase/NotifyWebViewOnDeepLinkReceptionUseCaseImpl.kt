/*
 * Forwards each link from the observed relay to the web app as an onDeepLink message carrying an
 * OnDeepLinkPayload.
 */
package com.cynotor.deeplink.domain.usecase

import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase

internal class NotifyWebViewOnDeepLinkReceptionUseCaseImpl(
    private val observePendingWebViewDeepLinkUseCase: ObservePendingWebViewDeepLinkUseCase
): NotifyWebViewOnDeepLinkReceptionUseCase {
    override suspend fun notifyWebView(sendMessageToWebAppUseCase: SendMessageToWebAppUseCase) {
        // Collecting a shared flow never completes, so this call suspends until its coroutine is
        // cancelled; links are sent one at a time, and only links emitted after collection starts
        // arrive.
        observePendingWebViewDeepLinkUseCase.observePendingDeepLink().collect { deepLink ->
            sendMessageToWebAppUseCase.sendToWebApp(
                methodName = "onDeepLink",
                payload = OnDeepLinkPayload(deepLink = deepLink)
            )
        }
    }
}
