/*
 * Receives results from BillingManagerImpl in two calls. The first carries the result code with
 * the filtered purchases, or null. The second carries the subscription history records as a
 * non-null list.
 */
package com.cynotor.billing.autoassist.domain

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

internal interface BillingUpdateListener {
    /**
     * Purchase event callback.
     */
    fun onPurchasesUpdated(result: Int, purchases: List<Purchase>?)

    /**
     * Historical purchase event callback.
     */
    fun onHistoricalPurchasesUpdated(purchaseHistoryRecord: List<PurchaseHistoryRecord>)
}
