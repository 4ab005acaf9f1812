package com.cynotor.incidentdetection.data.entity

import xf.c_2

data class PutIncidentDetectionBodyEntity(
    @field:c_2("enabled") val enabled: Boolean
)
