package com.cynotor.incidentdetection.data.entity

import xf.c_2

data class GetIncidentDetectionResponseEntity(
    @field:c_2("supported") val isSupported: Boolean,
    @field:c_2("enabled") val isEnabled: Boolean
)
