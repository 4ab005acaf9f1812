/*
 * Turns a JSON message string from the web app into a WebAppMessage with Gson, processes it
 * synchronously and returns the result serialized back to JSON.
 */
package com.cynotor.webview.communication.domain.usecase

import com.google.gson.Gson
import com.cynotor.webview.communication.domain.model.WebAppMessageResult

class OnWebAppMessageReceivedUseCase(
        private val processWebAppMessageUseCase: ProcessWebAppMessageUseCase,
        private val gson: Gson
) {
    fun processSerializedMessage(
            serializedWebAppMessage: String
    ): String {

        val webAppMessage = deserializeMessage(serializedWebAppMessage)

        val result = processWebAppMessageUseCase.processMessage(webAppMessage)

        return serializeResult(result)
    }

    fun deserializeMessage(serializedWebAppMessage: String): WebAppMessage {
        // Gson throws on malformed JSON, and that exception is not caught here, so it reaches the
        // caller of processSerializedMessage.
        return gson.fromJson(serializedWebAppMessage, WebAppMessage::class.java)
    }

    fun serializeResult(result: WebAppMessageResult): String {
        return gson.toJson(result)
    }
}
