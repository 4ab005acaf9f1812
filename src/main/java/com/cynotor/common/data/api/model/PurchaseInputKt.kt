/*
 * Builds a PurchaseInput from a billing Purchase's first product id and its token. On an empty
 * product list, first() throws NoSuchElementException.
 */
@file:JvmName("PurchaseInputKt")

package com.cynotor.common.data.api.model

import com.android.billingclient.api.Purchase

fun Purchase.toPurchaseInput(): PurchaseInput {
    return PurchaseInput(this.products.first(), this.purchaseToken)
}
