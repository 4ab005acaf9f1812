package com.cynotor.common.domain.usecase

import com.cynotor.common.domain.repository.DeviceRequireAttentionRepository

/**
 * Used to store information about devices that require user attention.
 *
 * This use case simply stores information whether user attention is needed or not through [DeviceRequireAttentionRepository].
 */
class SetDeviceAttentionRequiredUseCaseImpl(
    private val deviceRequireAttentionRepository: DeviceRequireAttentionRepository
) : SetDeviceAttentionRequiredUseCase {
    /**
     * Passes the flag on unchanged. Any storing or notifying of observers happens in the
     * repository.
     */
    override fun setAttentionRequired(attentionRequired: Boolean) {
        deviceRequireAttentionRepository.setAttentionRequired(attentionRequired)
    }
}
