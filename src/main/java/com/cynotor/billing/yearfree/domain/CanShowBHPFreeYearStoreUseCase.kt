/*
 * Returns true only when the selected home's partner equals the single partner value checked here.
 * With no selected home, the partner is null and the result is false.
 */
package com.cynotor.billing.yearfree.domain

import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.repository.SelectedHomeRepository

class CanShowBHPFreeYearStoreUseCase(
    private val selectedHomeRepository: SelectedHomeRepository
) {
    fun canShow(): Boolean {
        val partner: PartnerEnum? = selectedHomeRepository.selectedHome?.partner
        return partner == PartnerEnum.PANASONIC
    }
}
