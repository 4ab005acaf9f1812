/*
 * Holds subscription details parsed by Gson from the named JSON keys. These are whether a free
 * trial is available, a nullable purchase state and the list of offers.
 */
package com.cynotor.common.data.api.model.activation

import com.cynotor.billing.autoassist.domain.model.PurchaseStateEnum
import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsEntity(
    @SerializedName("freeTrialAvailable")
    val freeTrialAvailable: Boolean,
    @SerializedName("state")
    val state: PurchaseStateEnum?,
    @SerializedName("offers")
    val offers: List<SubscriptionDetailsOfferEntity>
)
