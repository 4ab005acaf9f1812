/*
 * Reads a PartnerEnum from a JSON string through PartnerEnum.fromValue, using NONE when fromValue
 * returns null.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cynotor.common.domain.model.home.PartnerEnum
import java.lang.reflect.Type

class PartnerEnumTypeAdapter : JsonDeserializer<PartnerEnum> {
    override fun deserialize(
        element: JsonElement,
        arg1: Type,
        arg2: JsonDeserializationContext
    ): PartnerEnum {
        // An object element makes asString throw instead of falling back to NONE.
        return element.asString?.let {
            PartnerEnum.fromValue(it)
        } ?: PartnerEnum.NONE
    }
}
