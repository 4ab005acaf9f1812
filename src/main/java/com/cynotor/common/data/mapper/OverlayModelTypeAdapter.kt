/*
 * Gson adapter for OverlayModel of RoomSettingModel. Reading builds the model from the "setting"
 * member and the optional "termination" member, handing each back to the context for its own
 * declared type. A missing termination member passes null to the context.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cynotor.common.domain.model.room.state.overlay.OverlayModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.setting.RoomSettingModel
import java.lang.reflect.Type

class OverlayModelTypeAdapter : JsonSerializer<OverlayModel<RoomSettingModel>>,
    JsonDeserializer<OverlayModel<RoomSettingModel>> {


    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OverlayModel<RoomSettingModel> {
        // Throws if the element is not a JSON object.
        val t = json.asJsonObject;
        // The termination member is deserialized as OverlayTerminationConditionModel, so an
        // adapter registered for that base type can choose the concrete subtype.
        return OverlayModel(
            setting = context.deserialize(t.get("setting"), RoomSettingModel::class.java),
            terminationCondition = context.deserialize(
                t.get("termination")?.asJsonObject, OverlayTerminationConditionModel::class.java
            ),
        )
    }

    override fun serialize(
        src: OverlayModel<RoomSettingModel>,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return context.serialize(src)
    }
}
