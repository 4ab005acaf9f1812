package com.cynotor.android.rest.model

import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.common.data.api.model.device.DeviceEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Reads an installation with polymorphic behaviour: the "type" field picks the subclass, as
 * ZoneSettingClassAdapter does for zone settings. A type without a subclass of its own is read
 * as a plain Installation, whose type stays null when it is not one of Installation.TypeEnum.
 */
class InstallationClassAdapter : JsonDeserializer<Installation> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Installation {
        val jsonObject = json.asJsonObject
        val type = jsonObject.get("type")
            ?.takeUnless { it.isJsonNull }
            ?.asString
            ?.let { name -> Installation.TypeEnum.values().firstOrNull { it.name == name } }

        // The subclass is not registered itself, so the context reads it without coming back here.
        if (type == Installation.TypeEnum.REPLACE_BRIDGE) {
            return context.deserialize(jsonObject, BridgeReplacementInstallation::class.java)
        }

        val devices: List<DeviceEntity>? = jsonObject.get("devices")
            ?.takeUnless { it.isJsonNull }
            ?.let { context.deserialize(it, object : TypeToken<List<DeviceEntity>>() {}.type) }
        val id = jsonObject.get("id")?.takeUnless { it.isJsonNull }?.asInt

        return Installation(id, type, devices)
    }
}
