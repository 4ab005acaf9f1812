package com.cynotor.webview.communication.domain.usecase

/**
 * # AsyncWebAppResponse
 * @property messageId an identifier for a message.
 * @property payload payload for response.
 */
data class AsyncWebAppResponse(
        val messageId: String,
        val payload: AsyncWebAppResponsePayload
)
