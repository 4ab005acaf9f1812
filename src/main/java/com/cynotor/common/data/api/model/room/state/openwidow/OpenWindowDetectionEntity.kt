/*
 * Gson model of a room's open-window detection: whether it is supported, whether it is enabled,
 * and the timeout in seconds.
 */
package com.cynotor.common.data.api.model.room.state.openwidow

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenWindowDetectionEntity(
    @SerializedName("supported")
    var supported: Boolean,

    @SerializedName("enabled")
    var enabled: Boolean,

    @SerializedName("timeoutInSeconds")
    var timeoutInSeconds: Int
) : Serializable
