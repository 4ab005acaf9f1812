/*
 * Converts either a billing Purchase or a PurchaseHistoryRecord into SubscriptionDetailsInput in
 * the same way. Each takes the first product id plus the token and ignores any further products.
 * With an empty product list, first() throws NoSuchElementException.
 */
@file:JvmName("SubscriptionDetailsInputKt")

package com.cynotor.common.data.api.model

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

fun Purchase.toSubscriptionDetailsInput(): SubscriptionDetailsInput {
    return SubscriptionDetailsInput(this.products.first(), this.purchaseToken)
}
fun PurchaseHistoryRecord.toSubscriptionDetailsInputFromRecord(): SubscriptionDetailsInput {
    return SubscriptionDetailsInput(this.products.first(), this.purchaseToken)
}
