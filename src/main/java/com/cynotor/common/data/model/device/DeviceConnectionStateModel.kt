/*
 * Records whether a device is connected, together with an Instant timestamp.
 */
package com.cynotor.common.data.model.device

import java.time.Instant

data class DeviceConnectionStateModel(
    val isConnected: Boolean,
    val timestamp: Instant,
)
