/*
 * Gson request body holding one string under the JSON key query.
 */
package com.cynotor.device.data.entity

import com.google.gson.annotations.SerializedName

data class RemoveDeviceMutationBodyEntity(
    @SerializedName("query")
    private val query: String,
) {
    companion object
}
