/*
 * One purchase update as emitted by observePurchaseUpdates: the raw response code and a non-null
 * purchase list.
 */
package com.cynotor.billing.autoassist.domain

import com.android.billingclient.api.Purchase

data class OnPurchaseUpdatedData(
    val resultCode: Int,
    val purchases: List<Purchase>
)
