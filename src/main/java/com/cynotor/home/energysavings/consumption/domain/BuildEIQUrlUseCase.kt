/*
 * Builds web view URLs by forwarding a path and query parameters to TadoWebViewUrlProvider, always
 * adding a standalone full-screen parameter.
 */
package com.cynotor.home.energysavings.consumption.domain

import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class BuildEIQUrlUseCase(
    private val tadoWebViewUrlProvider: TadoWebViewUrlProvider
) {
    /**
     * Map plus lets the right side win, so any caller-supplied standalone key is replaced.
     */
    fun buildUrl(path: String, queryParameters: Map<String, Any> = emptyMap()): String = tadoWebViewUrlProvider.buildUrl(
        path = path,
        queryParameters = queryParameters + mapOf("standalone" to TadoWebViewUrlBuilder.fullScreenValue(true))
    )
}
