/*
 * Holds free-trial availability, an optional purchase state and the subscription's offers.
 */
package com.cynotor.billing.autoassist.domain.model

data class SubscriptionDetails(
    val freeTrialAvailable: Boolean,
    val state: PurchaseStateEnum?,
    val offers: List<SubscriptionDetailsOffer>
)
