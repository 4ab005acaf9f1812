/*
 * Returns the relay's shared flow directly, so each collector sees only the links emitted while it
 * is collecting.
 */
package com.cynotor.deeplink.domain.usecase

import com.cynotor.deeplink.domain.repository.WebViewDeepLinkRepository

import kotlinx.coroutines.flow.Flow

internal class ObservePendingWebViewDeepLinkUseCaseImpl(
    private val webViewDeepLinkRepository: WebViewDeepLinkRepository
): ObservePendingWebViewDeepLinkUseCase {
    override fun observePendingDeepLink(): Flow<String> {
        return webViewDeepLinkRepository.deepLink
    }
}
