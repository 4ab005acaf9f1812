/*
 * Turns the removeDeviceSideEffect response into a response entity. deserialize takes the object
 * from requireDataObject and branches on its graphQlClassType value: "RemoveDeviceSideEffects"
 * sends the "sideEffects" array to parseSideEffects, which calls parseSideEffect once per element.
 * Any other value goes to RemoveDeviceUserErrorMapper.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.cynotor.common.util.requireDataObject
import com.cynotor.common.util.stringValueOrNull
import com.cynotor.common.util.graphQlClassType
import com.cynotor.device.data.entity.RemoveDeviceSideEffectEntity
import com.cynotor.device.data.entity.RemoveDeviceSideEffectResponseEntity
import com.cynotor.device.data.entity.RemoveDeviceSideEffectsEntity
import java.lang.reflect.Type

class RemoveDeviceSideEffectResponseTypeAdapter :
    JsonDeserializer<RemoveDeviceSideEffectResponseEntity> {
    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoveDeviceSideEffectResponseEntity {
        val jsonObject = element.requireDataObject("removeDeviceSideEffect")
        // Any type name other than "RemoveDeviceSideEffects", even an unexpected one, is treated
        // as a user error rather than rejected here.
        return when (jsonObject.graphQlClassType()) {
            "RemoveDeviceSideEffects" -> {
                parseSideEffects(
                    jsonObject.getAsJsonArray(
                        "sideEffects"
                    )
                ).run(::RemoveDeviceSideEffectsEntity)
            }
            else -> jsonObject.run(RemoveDeviceUserErrorMapper::mapUserError)
        }
    }

    /**
     * Unlike the top-level branch, an unknown side-effect type throws JsonParseException, so a
     * single unrecognised entry makes the whole response fail.
     */
    private fun parseSideEffect(
        sideEffectJsonObject: JsonObject
    ): RemoveDeviceSideEffectEntity {
        // A missing "description" key gives null, which is passed on unchanged.
        val description = sideEffectJsonObject.get("description")?.stringValueOrNull()
        val typeName = sideEffectJsonObject.graphQlClassType()
        return when (typeName) {
            "HotWaterControllerSideEffect" -> {
                RemoveDeviceSideEffectEntity.HotWaterControllerSideEffectEntity(description)
            }
            "ZoneControllerSideEffect" -> {
                RemoveDeviceSideEffectEntity.ZoneControllerSideEffectEntity(description)
            }
            "RoomEmptySideEffect" -> RemoveDeviceSideEffectEntity.RoomEmptySideEffectEntity(description)
            else -> throw JsonParseException("Can't parse $typeName")
        }
    }

    /**
     * Keeps array order, and an empty array gives an empty list. asJsonObject throws if an element
     * is not a JSON object.
     */
    private fun parseSideEffects(sideEffectJsonArray: JsonArray): List<RemoveDeviceSideEffectEntity> {
        val sideEffectList = mutableListOf<RemoveDeviceSideEffectEntity>()
        for (jsonElement in sideEffectJsonArray) {
            val jsonObject = jsonElement.asJsonObject
            sideEffectList.add(parseSideEffect(jsonObject))
        }
        return sideEffectList.toList()
    }
}
