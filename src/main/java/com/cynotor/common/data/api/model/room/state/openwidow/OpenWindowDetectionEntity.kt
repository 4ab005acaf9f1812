package com.cynotor.common.data.api.model.room.state.openwidow

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these private fields from the JSON keys; nothing in this class reads them back.
 */
data class OpenWindowDetectionEntity(
    @SerializedName("supported")
    private var supported: Boolean,

    @SerializedName("enabled")
    private var enabled: Boolean,

    @SerializedName("timeoutInSeconds")
    private var timeoutInSeconds: Int
) : Serializable
