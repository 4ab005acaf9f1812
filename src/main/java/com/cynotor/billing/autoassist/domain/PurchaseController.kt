/*
 * Declares the purchase-facing API. It offers observable streams of subscription activation
 * results, in-app status, offer lists wrapped in Optional, and throwables. It also fetches
 * purchase history per skill once, and acknowledges single purchases as Completables.
 */
package com.cynotor.billing.autoassist.domain

import com.android.billingclient.api.Purchase
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillActivationResult
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.common.domain.model.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PurchaseController {

    fun observeSubscriptionStatus(): Observable<SkillActivationResult>

    fun observeInAppStatus(): Observable<Boolean>

    /**
     * Returns activations grouped per skill, the same map shape SkillActivationRepository stores.
     */
    fun fetchPurchaseHistory(): Single<Map<SkillsEnum, List<SkillActivationModel>>>

    fun acknowledgeSubscriptionPurchase(purchase: Purchase): Completable

    fun acknowledgeInAppPurchase(purchase: Purchase): Completable

    /**
     * AutoAssist offers, wrapped in Optional so an empty store answer can be emitted.
     */
    fun observeErrors(): Observable<Optional<List<PurchaseOfferModel>>>

    /**
     * Balance HP offers, wrapped in Optional like [observeErrors].
     */
    fun observeLoading(): Observable<Optional<List<PurchaseOfferModel>>>

    /**
     * Same Optional offer-list type as the two streams above.
     */
    fun observeRestoreResult(): Observable<Optional<List<PurchaseOfferModel>>>

    fun observeRedeemResult(): Observable<SkillActivationResult>

    /**
     * The only stream here that emits Throwable values.
     */
    fun observeRestoreProgress(): Observable<Throwable>
}
