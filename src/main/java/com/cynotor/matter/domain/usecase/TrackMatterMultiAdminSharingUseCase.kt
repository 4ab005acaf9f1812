/*
 * Declares how sharing a Matter device with another admin is tracked.
 */
package com.cynotor.matter.domain.usecase

interface TrackMatterMultiAdminSharingUseCase {
    fun trackSharing(
        deviceSerial: String,
        nodeId: Long,
        openCommissioningWindowDurationInSeconds: Int,
    )
}
