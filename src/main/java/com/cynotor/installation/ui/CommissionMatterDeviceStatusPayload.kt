/*
 * Body of the commissionMatterDeviceStatus reply, one per handled attempt.
 */
package com.cynotor.installation.ui

internal data class CommissionMatterDeviceStatusPayload(
    val serialNumber: String,
    val success: Boolean,
)
