/*
 * Holds a message name and an optional JSON payload, and gives the payload back as a JSON string
 * or null.
 */
package com.cynotor.webview.communication.domain.usecase

import com.google.gson.JsonElement

class WebAppMessage(
    val name: String,
    private val payload: JsonElement?
) {

    val payloadString: String? get() = payload?.toString()

}
