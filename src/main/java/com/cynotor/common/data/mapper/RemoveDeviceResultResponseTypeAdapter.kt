/*
 * Turns a GraphQL removeDevice response into a result entity. The success type yields
 * RemoveDeviceSuccessEntity holding the device serial, and every other type goes to
 * RemoveDeviceUserErrorMapper.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cynotor.common.util.requireDataObject
import com.cynotor.common.util.graphQlClassType
import com.cynotor.device.data.entity.RemoveDeviceResultResponseEntity
import com.cynotor.device.data.entity.RemoveDeviceSuccessEntity
import java.lang.reflect.Type

class RemoveDeviceResultResponseTypeAdapter : JsonDeserializer<RemoveDeviceResultResponseEntity> {

    override fun deserialize(
        element: JsonElement,
        arg1: Type,
        arg2: JsonDeserializationContext
    ): RemoveDeviceResultResponseEntity {
        val removeDeviceElement = element.requireDataObject("removeDevice")
        val type = removeDeviceElement.graphQlClassType()

        // Any type name other than exactly "RemoveDeviceSuccess" takes the user-error branch.
        return if (type == "RemoveDeviceSuccess") {
            // A missing deviceSerial member throws here.
            val deviceSerial = removeDeviceElement.get("deviceSerial").asString
            RemoveDeviceSuccessEntity(deviceSerial)
        } else {
            RemoveDeviceUserErrorMapper.mapUserError(removeDeviceElement)
        }
    }
}
