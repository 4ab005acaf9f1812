/*
 * Pairs whether incident detection is supported with whether it is enabled.
 */
package com.cynotor.common.data.api.model.home

import java.io.Serializable

data class IncidentDetection(
    val supported: Boolean,
    val enabled: Boolean,
) : Serializable
