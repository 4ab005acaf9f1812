/*
 * Converts SubscriptionDetailsEntity to the domain SubscriptionDetails. It copies the trial flag
 * and state and maps each offer in its original order.
 */
@file:JvmName("SubscriptionDetailsEntityKt")

package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.SubscriptionDetails

fun SubscriptionDetailsEntity.toSubscriptionDetails() = SubscriptionDetails(
    freeTrialAvailable = this.freeTrialAvailable,
    state = this.state,
    offers = this.offers.map { offerEntity -> offerEntity.toSubscriptionDetailsOffer() },
)
