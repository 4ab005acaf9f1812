/*
 * Holds three SubscriptionDetails values together in one immutable data class.
 */
package com.cynotor.billing.autoassist.domain.model

data class SubscriptionDetailsWrapper(
    val aaSubscriptionDetails: SubscriptionDetails,
    val bacSubscriptionDetails: SubscriptionDetails,
    val bhpSubscriptionDetails: SubscriptionDetails
)
