/*
 * Gson adapter that writes Joda Instants as their string form and reads them back with
 * Instant.parse. A null element or a null instant maps to null.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.Instant
import java.lang.reflect.Type

class JodaInstantTypeAdapter : JsonDeserializer<Instant>, JsonSerializer<Instant> {


    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Instant? {
        // A value that isn't a string, or can't be parsed, throws from asString or Instant.parse.
        return if (json != null) Instant.parse(json.asString) else null
    }

    override fun serialize(src: Instant?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonPrimitive? {
        return if (src != null) JsonPrimitive(src.toString()) else null
    }
}
