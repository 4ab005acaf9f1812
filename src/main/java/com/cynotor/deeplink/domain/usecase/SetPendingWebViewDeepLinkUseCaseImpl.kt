/*
 * Hands a deep link to the relay; the call suspends while active collectors take it, and the link
 * is dropped when no collector exists.
 */
package com.cynotor.deeplink.domain.usecase

import com.cynotor.deeplink.domain.repository.WebViewDeepLinkRepository

internal class SetPendingWebViewDeepLinkUseCaseImpl(
    private val webViewDeepLinkRepository: WebViewDeepLinkRepository
): SetPendingWebViewDeepLinkUseCase {
    override suspend fun setPendingDeepLink(deepLink: String) {
        webViewDeepLinkRepository.emitDeepLink(deepLink)
    }
}
