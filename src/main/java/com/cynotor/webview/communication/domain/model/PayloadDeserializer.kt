/*
 * Converts a serialized payload string into a value of a given reflected type.
 */
package com.cynotor.webview.communication.domain.model

import java.lang.reflect.Type

fun interface PayloadDeserializer {
    fun deserialize(payload: String, type: Type) : Any?
}
