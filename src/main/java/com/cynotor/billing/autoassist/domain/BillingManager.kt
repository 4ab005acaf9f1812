/*
 * Declares the billing entry point. It is itself the Play Billing PurchasesUpdatedListener. It
 * queries product details and purchases and launches the purchase flow. It exposes the latest
 * response code and each purchase update as observables.
 */
package com.cynotor.billing.autoassist.domain

import android.app.Activity
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.common.domain.model.Optional
import io.reactivex.Observable

interface BillingManager : PurchasesUpdatedListener {

    fun isReady(): Boolean

    fun queryProductDetails(itemType: String, productSet: Set<String>, listener: ProductDetailsResponseListener)

    fun queryPurchases()

    fun launchPurchaseFlow(activity: Activity, productDetailsWrapper: ProductDetailsWrapper)

    fun observeResponseCode(): Observable<Optional<Int>>

    fun observePurchaseUpdates(): Observable<OnPurchaseUpdatedData>
}
