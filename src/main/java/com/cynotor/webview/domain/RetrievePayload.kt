package com.cynotor.webview.domain

/**
 * Payload of the web app's retrieveItem message.
 */
data class RetrievePayload(val key: String)
