/*
 * Web app ready message whose version defaults to null when absent.
 */
package com.cynotor.webview.domain.model

data class OnWebAppReadyPayload(
    var version: String? = null
)
