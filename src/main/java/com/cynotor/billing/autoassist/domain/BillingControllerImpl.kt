/*
 * Forwards billing callbacks to BillingPurchaseRepository after logging each one. Historical
 * records are saved as given; current purchases are saved only when the list is not null.
 */
package com.cynotor.billing.autoassist.domain

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository

internal class BillingControllerImpl(private val billingPurchaseRepository: BillingPurchaseRepository) : BillingController {


    override fun onHistoricalPurchasesUpdated(purchaseHistoryRecord: List<PurchaseHistoryRecord>) {
        Snitcher.builder().log(Log.INFO, "BillingUpdateListener", "onHistoricalPurchasesUpdated")

        billingPurchaseRepository.saveHistoricalPurchases(purchaseHistoryRecord)
    }

    override fun onPurchasesUpdated(result: Int, purchases: List<Purchase>?) {
        Snitcher.builder().log(Log.INFO, "BillingUpdateListener", "onPurchasesUpdated")
        // The result code is not checked here; a null list, which BillingManagerImpl sends for
        // cancel, already-owned and error codes, saves nothing.
        purchases?.also(billingPurchaseRepository::savePurchases)
    }
}
