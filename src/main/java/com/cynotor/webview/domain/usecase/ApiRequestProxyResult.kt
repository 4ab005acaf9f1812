/*
 * Carries a proxied response's MIME type, encoding, status code, reason phrase, headers and
 * optional body stream.
 */
package com.cynotor.webview.domain.usecase

import java.io.InputStream

data class ApiRequestProxyResult(
    val mimeType: String?,
    val encoding: String?,
    val statusCode: Int,
    val reasonPhrase: String,
    val responseHeaders: Map<String, String>,
    val data: InputStream?
)
