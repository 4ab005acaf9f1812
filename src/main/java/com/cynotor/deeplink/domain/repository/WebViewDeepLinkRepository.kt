package com.cynotor.deeplink.domain.repository

import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes received deep links on to the web view: values emitted through [emitDeepLink]
 * are delivered to the collectors of [deepLink].
 */
interface WebViewDeepLinkRepository {
    /**
     * Collectors receive only values emitted after they subscribe.
     */
    val deepLink: SharedFlow<String>
    suspend fun emitDeepLink(deepLink: String)
}
