package com.cynotor.common.data.api.model.activation

import wf.c_2

/**
 * All three details are non-null; each must be supplied.
 */
data class SubscriptionDetailsWrapperEntity(
    @c_2("AUTO_ASSIST")
    val aaSubscriptionDetails: SubscriptionDetailsEntity,
    @c_2("BALANCE_AC")
    val bacSubscriptionDetails: SubscriptionDetailsEntity,
    @c_2("BALANCE_HP")
    val bhpSubscriptionDetails: SubscriptionDetailsEntity,
)
