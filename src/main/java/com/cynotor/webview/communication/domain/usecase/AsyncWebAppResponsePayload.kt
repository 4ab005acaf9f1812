/*
 * Async message outcome: Success carries any payload, Failure a reason, and the success flag
 * matches the subtype.
 */
package com.cynotor.webview.communication.domain.usecase

sealed class AsyncWebAppResponsePayload(val success: Boolean) {
    data class Success(val payload: Any?) : AsyncWebAppResponsePayload(true)
    data class Failure(val failureReason: String) : AsyncWebAppResponsePayload(false)
}
