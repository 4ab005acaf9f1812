package com.cynotor.android.rest.model.hvac

import com.cynotor.android.rest.model.DeviceInput

/**
 * Asks to start replacing the home's bridge with the given one.
 */
data class BridgeReplacementRequest(
    val type: String,
    val version: Int,
    val bridge: DeviceInput
)
