/*
 * Gson deserializer that reads a JSON string as a screen identifier. If the text equals an enum
 * constant's name exactly, it returns that constant; otherwise it returns a custom identifier that
 * wraps the raw text.
 */
package com.cynotor.webview.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cynotor.webview.domain.model.CustomNativeScreenIdentifier
import com.cynotor.webview.domain.model.NativeScreenIdentifier
import com.cynotor.webview.domain.model.StandardNativeScreenIdentifier
import java.lang.reflect.Type

internal object NativeScreenIdentifierTypeAdapter : JsonDeserializer<NativeScreenIdentifier> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NativeScreenIdentifier {
        // asString throws for JSON that has no single string value, such as an object.
        val nativeId = json.asString
        // The match is case-sensitive, so a constant name written in a different case becomes a
        // custom identifier.
        return StandardNativeScreenIdentifier.values().firstOrNull { it.name == nativeId }
            ?: CustomNativeScreenIdentifier(nativeId)
    }

}
