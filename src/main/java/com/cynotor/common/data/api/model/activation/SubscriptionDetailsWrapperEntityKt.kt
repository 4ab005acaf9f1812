/*
 * Converts the wrapper to the domain SubscriptionDetailsWrapper by calling toSubscriptionDetails
 * on each of its three entries. That call in turn maps every offer, and each result keeps its
 * matching field.
 */
@file:JvmName("SubscriptionDetailsWrapperEntityKt")

package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper

fun SubscriptionDetailsWrapperEntity.toSubscriptionDetailsWrapper() = SubscriptionDetailsWrapper(
    aaSubscriptionDetails = this.aaSubscriptionDetails.toSubscriptionDetails(),
    bacSubscriptionDetails = this.bacSubscriptionDetails.toSubscriptionDetails(),
    bhpSubscriptionDetails = this.bhpSubscriptionDetails.toSubscriptionDetails(),
)
