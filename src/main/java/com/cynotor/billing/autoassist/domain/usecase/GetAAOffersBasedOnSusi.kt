/*
 * Narrows each offer list emitted by purchaseController.observeErrors() to the offers that match
 * an entry in the wrapper's aaSubscriptionDetails.offers. fetchOffersBasedOnSusi reads the susi
 * offers once, moves the mapping onto the io scheduler and hands each emitted list to
 * filterMatchingSusiOffers. The result keeps the order of offerList.
 */
package com.cynotor.billing.autoassist.domain.usecase

import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsOffer
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.autoassist.domain.model.hasMultiplePricingPhases
import com.cynotor.common.domain.model.flattenOptionalValues
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetAAOffersBasedOnSusi(
    private val purchaseController: PurchaseController,
) {

    fun fetchOffersBasedOnSusi(subscriptionDetailsWrapper: SubscriptionDetailsWrapper):
            Observable<List<PurchaseOfferModel>> {

        // Read once per call, so every later emission is checked against this same list.
        val susiOffers = subscriptionDetailsWrapper.aaSubscriptionDetails.offers

        return purchaseController.observeErrors()
            .flattenOptionalValues()
            .observeOn(Schedulers.io())
            .map { filterMatchingSusiOffers(susiOffers, it) }
    }

    private fun filterMatchingSusiOffers(
        susiOffers: List<SubscriptionDetailsOffer>,
        offerList: List<PurchaseOfferModel>,
    ): List<PurchaseOfferModel> {
        val matchedOffers = mutableListOf<PurchaseOfferModel>()

        offerList.forEach { offer ->
            // keep the offer once, as soon as one susi offer matches it
            run loop@{
                // A match needs equal product and subscription ids, equal offer ids, and
                // hasMultiplePricingPhases returning true for that offer id. An offer that passes
                // the id checks but fails that last check is dropped.
                susiOffers.forEach { susiOffer ->
                    if (offer.productDetails.productId == susiOffer.subscriptionId
                        && offer.subscriptionOfferDetails.offerId == susiOffer.offerId
                        && offer.hasMultiplePricingPhases(susiOffer.offerId)
                    ) {
                        matchedOffers.add(offer)
                        // This exits only the run block, not the outer forEach, so the next offer
                        // is still checked. Without it, an offer matching two susi entries would
                        // be added twice.
                        return@loop
                    }
                }
            }
        }
        // The list is empty when susiOffers or offerList is empty. flatMapOffers then swaps in
        // GetAutoAssistOffersUseCase results.
        return matchedOffers
    }
}
