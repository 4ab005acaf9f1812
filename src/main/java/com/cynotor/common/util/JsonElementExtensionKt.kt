/*
 * Gson helpers for reading a string that may be null and for unwrapping an object found under
 * data, then under the given name.
 */
package com.cynotor.common.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

fun JsonElement.stringValueOrNull(): String? = when (isJsonNull) {
    false -> asString
    else -> null
}


/**
 * Throws JsonParseException with the raw JSON when "data" or the named entry is absent.
 */
fun JsonElement.requireDataObject(responseObjectName: String): JsonObject = asJsonObject
    .get("data")
    ?.asJsonObject
    ?.get(responseObjectName)
    ?.asJsonObject
    ?: throw JsonParseException("Can't parse $responseObjectName ... raw json: ${this}")
