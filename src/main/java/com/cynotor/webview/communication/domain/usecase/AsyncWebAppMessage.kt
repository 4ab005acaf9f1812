package com.cynotor.webview.communication.domain.usecase

/**
 * # AsyncWebAppMessage
 * @property name name of the model.
 * @property messageId an identifier for a message.
 * @property payload serialized payload for message.
 * @constructor Creates message with name and serialized payload.
 */
data class AsyncWebAppMessage(
    val name: String,
    val messageId: String,
    val payload: String?
)
