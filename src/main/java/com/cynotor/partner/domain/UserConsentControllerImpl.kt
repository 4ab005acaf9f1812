/*
 * Sends consent for whichever home is currently selected. It pairs the repository's selected home
 * ID with the converted consent entity in a single API call.
 */
package com.cynotor.partner.domain

import com.cynotor.common.data.api.model.home.toConsentGrantedWrapperEntity
import com.cynotor.common.data.api.service.PartnerUserConsentApiService
import com.cynotor.common.domain.model.home.ConsentModel
import com.cynotor.common.domain.repository.SelectedHomeRepository
import io.reactivex.Completable

/**
 * Implementation of [UserConsentController]
 */
class UserConsentControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val partnerUserConsentApiService: PartnerUserConsentApiService
) : UserConsentController {

    override fun submitConsent(consentModel: ConsentModel): Completable {
        // With no selected home ID, the failure is returned as an error Completable rather than
        // thrown, so subscribers see it in onError. The ID is converted with toInt for the API.
        return selectedHomeRepository.selectedHomeId?.let { id ->
            partnerUserConsentApiService
                .updateConsent(id.toInt(), consentModel.toConsentGrantedWrapperEntity())
        } ?: Completable.error(IllegalStateException("No home ID set"))
    }
}
