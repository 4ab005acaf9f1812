package com.cynotor.webview.domain

/**
 * Payload of the web app's removeItem message.
 */
data class RemovePayload(val key: String)
