/*
 * Gson target for a JSON object whose AUTO_ASSIST, BALANCE_AC and BALANCE_HP keys each hold one
 * SubscriptionDetailsEntity.
 */
package com.cynotor.common.data.api.model.activation

import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsWrapperEntity(
    @SerializedName("AUTO_ASSIST")
    val aaSubscriptionDetails: SubscriptionDetailsEntity,
    @SerializedName("BALANCE_AC")
    val bacSubscriptionDetails: SubscriptionDetailsEntity,
    @SerializedName("BALANCE_HP")
    val bhpSubscriptionDetails: SubscriptionDetailsEntity,
)
