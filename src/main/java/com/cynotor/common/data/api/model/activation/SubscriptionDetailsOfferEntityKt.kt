/*
 * Copies an offer entity field by field into the domain SubscriptionDetailsOffer, so a null
 * offerId stays null.
 */
@file:JvmName("SubscriptionDetailsOfferEntityKt")

package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsOffer

fun SubscriptionDetailsOfferEntity.toSubscriptionDetailsOffer() = SubscriptionDetailsOffer(
    offerName = this.offerName,
    subscriptionId = this.subscriptionId,
    offerId = this.offerId
)
