/*
 * Describes one offer by its name, its subscription id and an optional offer id.
 */
package com.cynotor.common.data.api.model.activation

data class SubscriptionDetailsOfferEntity(
    val offerName: String,
    val subscriptionId: String,
    val offerId: String?,
)
