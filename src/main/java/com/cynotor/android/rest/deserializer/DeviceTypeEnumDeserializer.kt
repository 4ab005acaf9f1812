/*
 * Gson deserializer that turns a JSON string into a DeviceTypeEnum by exact constant name.
 */
package com.cynotor.android.rest.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cynotor.common.data.model.device.DeviceTypeEnum
import java.lang.reflect.Type

class DeviceTypeEnumDeserializer : JsonDeserializer<DeviceTypeEnum> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DeviceTypeEnum {
        val deviceTypeString = json.asString
        return try {
            DeviceTypeEnum.valueOf(deviceTypeString)
        } catch (e: Exception) {
            DeviceTypeEnum.UNKNOWN
        }
    }
}
