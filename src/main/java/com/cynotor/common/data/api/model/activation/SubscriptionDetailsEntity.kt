package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.PurchaseStateEnum
import wf.c_2

/**
 * Only state may be null; offers must be present, though possibly empty.
 */
data class SubscriptionDetailsEntity(
    @c_2("freeTrialAvailable")
    val freeTrialAvailable: Boolean,
    @c_2("state")
    val state: PurchaseStateEnum?,
    @c_2("offers")
    val offers: List<SubscriptionDetailsOfferEntity>
)
