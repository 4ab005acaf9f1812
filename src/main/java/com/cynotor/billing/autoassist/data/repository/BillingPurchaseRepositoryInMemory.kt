/*
 * Keeps current and historical billing purchases in memory, each behind its own reactive publisher
 * that starts out holding an Optional of null. The save methods publish a new list, observers get
 * the published values through observe(), and the getters read each publisher's current value.
 * clear() puts both publishers back to an Optional of null, so readers get no list until the next
 * save.
 */
package com.cynotor.billing.autoassist.data.repository

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.common.data.repository.IReactiveDataPublisher
import com.cynotor.common.data.repository.ReactiveDataPublisher
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import io.reactivex.Observable

class BillingPurchaseRepositoryInMemory : BillingPurchaseRepository {

    private val purchasesPublisher: IReactiveDataPublisher<Optional<List<Purchase>>> =
        ReactiveDataPublisher(Optional(null))
    private val historicalPurchasesPublisher: IReactiveDataPublisher<Optional<List<PurchaseHistoryRecord>>> =
        ReactiveDataPublisher(Optional(null))

    override fun observePurchases(): Observable<Optional<List<Purchase>>> {
        return purchasesPublisher.observe()
    }

    override fun observeHistoricalPurchases(): Observable<Optional<List<PurchaseHistoryRecord>>> {
        return historicalPurchasesPublisher.observe()
    }

    /**
     * Reads the historical-records publisher, so its result changes only through
     * saveHistoricalPurchases and clear, not savePurchases.
     */
    override fun getLatestPurchase(): Optional<List<PurchaseHistoryRecord>> {
        return historicalPurchasesPublisher.value
    }

    override fun savePurchases(purchases: List<Purchase>) {
        purchasesPublisher.publish(purchases.toOptional())
    }

    override fun clear() {
        purchasesPublisher.publish(Optional(null))
        historicalPurchasesPublisher.publish(Optional(null))
    }

    /**
     * Returns the whole current purchase list held by purchasesPublisher, wrapped in Optional,
     * rather than one entry.
     */
    override fun getFirstPurchase(): Optional<List<Purchase>> {
        return purchasesPublisher.value
    }

    override fun saveHistoricalPurchases(historicalPurchases: List<PurchaseHistoryRecord>) {
        historicalPurchasesPublisher.publish(historicalPurchases.toOptional())
    }
}
