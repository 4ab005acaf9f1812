/*
 * Gson-mapped request body that sets incident detection's enabled flag.
 */
package com.cynotor.incidentdetection.data.entity

import com.google.gson.annotations.SerializedName

data class PutIncidentDetectionBodyEntity(
    @field:SerializedName("enabled") val enabled: Boolean
)
