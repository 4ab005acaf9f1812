package com.cynotor.webview.communication.domain.model

/**
 * Result of processing the action execution in a webview
 */
sealed class AsyncWebAppMessageResult(success: Boolean) : WebAppMessageResult(success = success) {
    /**
     * Success carries a message id rather than a payload, and each subclass fixes success through
     * the parent.
     */
    data class Success(private val messageId: String) : AsyncWebAppMessageResult(success = true)
    data class Failure(private val failureReason: String) : AsyncWebAppMessageResult(success = false)
}
