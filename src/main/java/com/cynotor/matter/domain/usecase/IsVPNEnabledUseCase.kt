package com.cynotor.matter.domain.usecase

interface IsVPNEnabledUseCase {

    /**
     * Verifies if there is an active VPN
     * On failure this function returns false
     */
    fun isVpnEnabled(): Boolean
}
