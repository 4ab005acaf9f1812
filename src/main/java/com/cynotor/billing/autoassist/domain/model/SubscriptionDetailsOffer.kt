/*
 * Identifies one subscription offer by display name, subscription id and optional offer id.
 */
package com.cynotor.billing.autoassist.domain.model

data class SubscriptionDetailsOffer(
    val offerName: String,
    val subscriptionId: String,
    val offerId: String?
)
