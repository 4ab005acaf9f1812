/*
 * Relays deep link strings to live collectors through a shared flow that keeps no replay and no
 * buffer.
 */
package com.cynotor.deeplink.data.repository

import com.cynotor.deeplink.domain.repository.WebViewDeepLinkRepository

import kotlinx.coroutines.flow.MutableSharedFlow

internal class WebViewDeepLinkRepositoryImpl: WebViewDeepLinkRepository {
    private val _deepLink = MutableSharedFlow<String>()
    override val deepLink: MutableSharedFlow<String> = _deepLink

    override suspend fun emitDeepLink(deepLink: String) {
        // With no collector active the link is dropped; otherwise emit waits until each collector
        // has taken it.
        _deepLink.emit(deepLink)
    }
}
