/*
 * Pairs a product id with a purchase token to send as purchase input.
 */
package com.cynotor.common.data.api.model

data class PurchaseInput (
    val productId: String,
    val purchaseToken: String,
)
