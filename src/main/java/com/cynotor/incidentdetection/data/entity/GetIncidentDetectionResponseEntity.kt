/*
 * Gson-mapped response reporting whether incident detection is supported and enabled.
 */
package com.cynotor.incidentdetection.data.entity

import com.google.gson.annotations.SerializedName

data class GetIncidentDetectionResponseEntity(
    @field:SerializedName("supported") val isSupported: Boolean,
    @field:SerializedName("enabled") val isEnabled: Boolean
)
