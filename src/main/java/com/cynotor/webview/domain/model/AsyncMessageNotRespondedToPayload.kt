/*
 * Mutable record of an async message's name, id, payload, start and timeout timestamps.
 */
package com.cynotor.webview.domain.model

data class AsyncMessageNotRespondedToPayload(
    var name: String,
    var messageId: String,
    var initiationTimestamp: Long,
    var timeoutTimestamp: Long,
    var payload: String
)
