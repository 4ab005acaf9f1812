/*
 * Reports whether the selected home's partner is one of three partner values that qualify for an
 * AutoAssist free year. If no home is selected, the result is false.
 */
package com.cynotor.billing.yearfree.domain

import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.repository.SelectedHomeRepository

class HasAAFreeYearPartnerUseCase(
    private val selectedHomeRepository: SelectedHomeRepository
) {
    fun hasFreeYearPartner(): Boolean {
        val pe = selectedHomeRepository.selectedHome?.partner
        return pe == PartnerEnum.TINK ||
                pe == PartnerEnum.AA_12M_WEBSHOP ||
                pe == PartnerEnum.AA_12M_AMAZON
    }
}
