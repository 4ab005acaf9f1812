package com.cynotor.deeplink.domain.usecase

import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase

/**
 * Collects pending deep links and sends each one to the web app as an "onDeepLink" message
 * through the given [SendMessageToWebAppUseCase].
 */
interface NotifyWebViewOnDeepLinkReceptionUseCase {
    /**
     * With a never-ending flow this does not return until its coroutine is cancelled.
     */
    suspend fun notifyWebView(sendMessageToWebAppUseCase: SendMessageToWebAppUseCase)
}
