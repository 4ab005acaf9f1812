/*
 * Gson adapter for the termination-condition hierarchy. Reading dispatches on the "type" string to
 * one of four concrete models, and writing switches on the runtime subtype. Both when expressions
 * must be exhaustive, so a new enum constant or subclass fails to compile until it gets a branch.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.cynotor.common.data.api.model.room.state.overlay.OverlayTypeEnum
import com.cynotor.common.domain.model.room.state.overlay.ManualOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.NextTimeBlockOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.OverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TadoModeOverlayTerminationConditionModel
import com.cynotor.common.domain.model.room.state.overlay.TimerOverlayTerminationConditionModel
import java.lang.reflect.Type

class OverlayTerminationConditionTypeAdapter : JsonSerializer<OverlayTerminationConditionModel>,
    JsonDeserializer<OverlayTerminationConditionModel> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OverlayTerminationConditionModel {
        val j = json.asJsonObject;
        // valueOf matches the exact constant name, so "TIMER" picks the timer model. An unknown or
        // differently cased name throws IllegalArgumentException, and a missing "type" member
        // throws before valueOf is reached.
        return when (OverlayTypeEnum.valueOf(j.get("type").asString)) {
            // The whole object, its "type" member included, is read as the concrete class.
            OverlayTypeEnum.MANUAL -> context.deserialize(j, ManualOverlayTerminationConditionModel::class.java)
            OverlayTypeEnum.TIMER -> context.deserialize(j, TimerOverlayTerminationConditionModel::class.java)
            OverlayTypeEnum.TADO_MODE -> context.deserialize(j, TadoModeOverlayTerminationConditionModel::class.java)
            OverlayTypeEnum.NEXT_TIME_BLOCK -> context.deserialize(j, NextTimeBlockOverlayTerminationConditionModel::class.java)
        }
    }

    override fun serialize(
        src: OverlayTerminationConditionModel,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        // Each branch passes the same src to serialize, so the context works from its runtime
        // subtype.
        return when (src) {
            is ManualOverlayTerminationConditionModel -> context.serialize(src)
            is TimerOverlayTerminationConditionModel -> context.serialize(src)
            is TadoModeOverlayTerminationConditionModel -> context.serialize(src)
            is NextTimeBlockOverlayTerminationConditionModel -> context.serialize(src)
        }
    }
}
