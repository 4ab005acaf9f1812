package com.cynotor.matter.domain.model

/**
 * A Matter device commissioned into the app's fabric: [deviceId] is its node id there.
 */
data class MatterCommissionedDevice(
    val deviceName: String,
    val deviceSerialNumber: String,
    val deviceId: Long,
)
