/*
 * Defines storage for billing purchases and purchase history records. Reads return Optional lists,
 * either once or as an Rx stream, and the save methods take plain lists of the same record types.
 */
package com.cynotor.billing.autoassist.domain.repository

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.Repository
import io.reactivex.Observable

interface BillingPurchaseRepository: Repository {

    fun getFirstPurchase(): Optional<List<Purchase>>

    fun observePurchases(): Observable<Optional<List<Purchase>>>

    fun observeHistoricalPurchases(): Observable<Optional<List<PurchaseHistoryRecord>>>

    fun getLatestPurchase(): Optional<List<PurchaseHistoryRecord>>

    fun savePurchases(purchases: List<Purchase>)

    fun saveHistoricalPurchases(historicalPurchases: List<PurchaseHistoryRecord>)
}
