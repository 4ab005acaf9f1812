/*
 * Builds web app URL strings by invoking the builder factory on every call, then appending the
 * path, caller query parameters and default parameters.
 */
package com.cynotor.webview.domain

class TadoWebViewUrlProvider(private val tadoWebViewUrlBuilder: () -> TadoWebViewUrlBuilder) {

    fun buildUrl(path: String, queryParameters: Map<String, Any> = emptyMap()): String =
        tadoWebViewUrlBuilder()
            .appendPath(path)
            .withQueryParameters(queryParameters)
            .withDefaultParameters()
            .toString()
}
