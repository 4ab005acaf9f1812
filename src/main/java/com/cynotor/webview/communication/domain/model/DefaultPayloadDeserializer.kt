/*
 * Turns a payload string into an object of the requested type by delegating to Gson.
 */
package com.cynotor.webview.communication.domain.model

import com.google.gson.Gson
import java.lang.reflect.Type

internal class DefaultPayloadDeserializer(private val gson: Gson) : PayloadDeserializer {
    override fun deserialize(payload: String, type: Type): Any? = gson.fromJson(payload, type)
}
