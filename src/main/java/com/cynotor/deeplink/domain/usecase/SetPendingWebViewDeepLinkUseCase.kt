/*
 * Declares how a deep link is handed on to the web view.
 */
package com.cynotor.deeplink.domain.usecase

interface SetPendingWebViewDeepLinkUseCase {
    suspend fun setPendingDeepLink(deepLink: String)
}
