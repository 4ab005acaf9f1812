/*
 * Decoded commissionMatterDevice message; null or empty registeredBorderRouters selects the
 * preferred dataset.
 */
package com.cynotor.installation.ui

import com.cynotor.installation.domain.model.ThreadBorderRouter

data class CommissionMatterDevicePayload(
    val serialNumber: String,
    val matterOnboardingPayload: String,
    val registeredBorderRouters: List<ThreadBorderRouter>?,
)
