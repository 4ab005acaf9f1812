/*
 * Holds one nullable string, content, for a status bar style.
 */
package com.cynotor.webview.domain.model

data class StatusBarStylePayload(
    val content: String?
)
