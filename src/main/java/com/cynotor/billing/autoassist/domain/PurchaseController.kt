package com.cynotor.billing.autoassist.domain

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.cynotor.common.domain.model.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal interface PurchaseController {

    /**
     * Star projection: subscribers can only read elements as Any?, here and in the other
     * star-typed streams.
     */
    val observeSubscriptionStatus: Observable<*>

    val observeInAppStatus: Observable<*>

    val fetchPurchaseHistory: Single<List<PurchaseHistoryRecord>>

    fun acknowledgeSubscriptionPurchase(purchase: Purchase): Completable

    fun acknowledgeInAppPurchase(purchase: Purchase): Completable

    /**
     * Errors come wrapped in Optional, so a value without a Throwable can be emitted.
     */
    val observeErrors: Observable<Optional<Throwable>>

    val observeLoading: Observable<Boolean>

    val observeRestoreResult: Observable<*>

    val observeRedeemResult: Observable<*>

    val observeRestoreProgress: Observable<Boolean>
}
