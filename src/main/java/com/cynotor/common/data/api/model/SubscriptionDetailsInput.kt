/*
 * Carries a product id and a purchase token used to request subscription details.
 */
package com.cynotor.common.data.api.model

data class SubscriptionDetailsInput (
    val productId: String,
    val purchaseToken: String,
)
