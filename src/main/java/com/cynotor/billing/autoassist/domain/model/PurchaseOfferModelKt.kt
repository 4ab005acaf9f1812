/*
 * Reports whether the offer matching offerId has more than one pricing phase; a missing offer or
 * phase list counts as one phase, giving false.
 */
package com.cynotor.billing.autoassist.domain.model

fun PurchaseOfferModel.hasMultiplePricingPhases(offerId: String?): Boolean =
    (productDetails.subscriptionOfferDetails
        ?.firstOrNull { it.offerId == offerId }
        ?.pricingPhases
        ?.pricingPhaseList
        ?.size ?: 1) > 1
