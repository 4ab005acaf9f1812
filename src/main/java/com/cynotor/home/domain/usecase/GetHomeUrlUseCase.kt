/*
 * Builds the home web view URL by asking the URL provider for the "home" target, plus any extra
 * query parameters.
 */
package com.cynotor.home.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetHomeUrlUseCase(
    private val urlBuilder: TadoWebViewUrlProvider
) {
    fun buildHomeUrl(additionalQueryParameters: Map<String, String> = emptyMap()): String {
        return urlBuilder.buildUrl("home", additionalQueryParameters)
    }
}
