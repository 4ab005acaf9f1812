/*
 * Maps a user-error JSON object to an error entity by its graphQlClassType value, passing along
 * its "message" string or null.
 */
package com.cynotor.common.data.mapper

import com.google.gson.JsonObject
import com.cynotor.common.util.stringValueOrNull
import com.cynotor.common.util.graphQlClassType
import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity

object RemoveDeviceUserErrorMapper {

    fun mapUserError(userErrorJsonObject: JsonObject): RemoveDeviceUserErrorEntity {
        val message = userErrorJsonObject.get("message")?.stringValueOrNull()
        // Unrecognised type names fall back to UnknownErrorEntity rather than throwing.
        return when (userErrorJsonObject.graphQlClassType()) {
            "DeviceNotFoundError" -> {
                RemoveDeviceUserErrorEntity.DeviceNotFoundErrorEntity(message)
            }
            "UnsupportedDeviceError" -> RemoveDeviceUserErrorEntity.UnsupportedDeviceErrorEntity(message)
            else -> RemoveDeviceUserErrorEntity.UnknownErrorEntity(message)
        }
    }

}
