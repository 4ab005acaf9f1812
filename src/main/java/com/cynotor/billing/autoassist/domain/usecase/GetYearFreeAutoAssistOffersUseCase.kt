/*
 * Keeps, from each offer list emitted by purchaseController.observeErrors(), only offers with id
 * "one-year-free" for which hasMultiplePricingPhases returns true, filtering on the io scheduler.
 */
package com.cynotor.billing.autoassist.domain.usecase

import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.hasMultiplePricingPhases
import com.cynotor.common.domain.model.flattenOptionalValues
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetYearFreeAutoAssistOffersUseCase(
    private val purchaseController: PurchaseController,
) {

    fun fetchOneYearFreeOffers():
            Observable<List<PurchaseOfferModel>> {
        return purchaseController.observeErrors()
            .flattenOptionalValues()
            .observeOn(Schedulers.io())
            .map { filterOneYearFreeOffers(it) }
    }

    private fun filterOneYearFreeOffers(
        offerList: List<PurchaseOfferModel>,
    ): List<PurchaseOfferModel> {
        // Can be empty. GetAutoAssistOffersForWebAppUseCase then falls back to the regular offers
        // through flatMapOffers.
        return offerList.filter {
            it.subscriptionOfferDetails.offerId == "one-year-free"
                    && it.hasMultiplePricingPhases(it.subscriptionOfferDetails.offerId)
        }
    }
}
