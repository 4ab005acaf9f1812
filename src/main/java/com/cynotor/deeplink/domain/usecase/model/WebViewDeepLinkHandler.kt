/*
 * Sealed hierarchy that limits web view deep link targets to two singleton cases, home and
 * settings.
 */
package com.cynotor.deeplink.domain.usecase.model

sealed class WebViewDeepLinkHandler {
    object Home : WebViewDeepLinkHandler()
    object Settings : WebViewDeepLinkHandler()
}
