package com.cynotor.webview.communication.domain.model

/**
 * Result of processing the action execution in a webview
 */
sealed class WebAppMessageResult(val success: Boolean) {
    /**
     * The fields are private, so outside code reads only success, though equality still compares
     * them.
     */
    data class Success(private val payload: Any?) : WebAppMessageResult(success = true)
    data class Failure(private val failureReason: String) : WebAppMessageResult(success = false)
}
