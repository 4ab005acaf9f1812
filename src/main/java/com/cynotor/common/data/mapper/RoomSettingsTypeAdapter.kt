/*
 * Converts RoomSettingModel subclasses to and from JSON, using the "type" field to choose the
 * class. Deserializing reads "type" into RoomTypeEnum, and serializing reads src.type. Both then
 * hand the concrete subclass to the Gson context.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cynotor.common.data.api.model.room.RoomTypeEnum
import com.cynotor.common.domain.model.room.state.setting.AirConditioningSettingModel
import com.cynotor.common.domain.model.room.state.setting.HeatingSettingModel
import com.cynotor.common.domain.model.room.state.setting.HotWaterSettingModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.lang.reflect.Type

class RoomSettingsTypeAdapter : JsonDeserializer<RoomSettingModel>,
    JsonSerializer<RoomSettingModel> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RoomSettingModel {
        val jsonObject: JsonObject = json.asJsonObject
        // valueOf needs the exact constant name, such as "HOT_WATER". Any other string throws
        // IllegalArgumentException, and a missing "type" key fails earlier.
        val type = RoomTypeEnum.valueOf(jsonObject["type"].asString)
        // The when has no else branch, so a new RoomTypeEnum constant needs a branch here and in
        // serialize.
        return when (type) {
            RoomTypeEnum.HEATING -> context.deserialize(jsonObject, HeatingSettingModel::class.java)
            RoomTypeEnum.HOT_WATER -> context.deserialize(jsonObject, HotWaterSettingModel::class.java)
            RoomTypeEnum.AIR_CONDITIONING -> context.deserialize(jsonObject, AirConditioningSettingModel::class.java)
        }
    }

    override fun serialize(
        src: RoomSettingModel,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return when (src.type) {
            // The cast relies on src.type matching the subclass; a mismatch throws
            // ClassCastException.
            RoomTypeEnum.HEATING -> context.serialize(src as HeatingSettingModel)
            RoomTypeEnum.HOT_WATER -> context.serialize(src as HotWaterSettingModel)
            RoomTypeEnum.AIR_CONDITIONING -> context.serialize(src as AirConditioningSettingModel)
        }
    }
}
