/*
 * Gson model with only the enabled flag and the timeout, and no support flag; the private fields
 * are still written, because Gson reads fields by reflection.
 */
package com.cynotor.common.data.api.model.room.state.openwidow

import com.google.gson.annotations.SerializedName

data class OpenWindowDetectionUpdateEntity(
    @SerializedName("enabled")
    private var enabled: Boolean,

    @SerializedName("timeoutInSeconds")
    private var timeoutInSeconds: Int
)
