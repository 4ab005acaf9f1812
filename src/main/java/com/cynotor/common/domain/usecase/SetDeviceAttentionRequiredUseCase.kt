package com.cynotor.common.domain.usecase

/**
 * Use case used to mark if any device requires attention from user.
 */
interface SetDeviceAttentionRequiredUseCase {
    /**
     * true marks that some device needs attention, false that none does.
     */
    fun setAttentionRequired(attentionRequired: Boolean)
}
