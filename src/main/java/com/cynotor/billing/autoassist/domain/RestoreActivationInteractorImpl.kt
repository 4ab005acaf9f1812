/*
 * Restores a purchase category by acknowledging its purchases and then refreshing purchase
 * history. The repository's first purchase list is filtered to the category's product ids. Each
 * matching purchase is acknowledged through the controller. The results are collected, and the
 * chain fails unless at least one acknowledgement succeeded. The history fetch runs only after
 * that success.
 */
package com.cynotor.billing.autoassist.domain

import com.android.billingclient.api.Purchase
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.common.domain.model.Optional

import io.reactivex.Completable
import io.reactivex.Observable

class RestoreActivationInteractorImpl(
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val purchaseController: PurchaseController
) : RestoreActivationInteractor {

    override fun restoreActivation(purchaseCategoryEnum: PurchaseCategoryEnum): Completable {

        return billingPurchaseRepository
            .observePurchases()
            .first(Optional(null))
            .map { filterPurchasesByCategory(purchaseCategoryEnum, it) }
            .flattenAsObservable { it }
            .flatMap { observePurchaseOf(purchaseCategoryEnum, it) }
            .toList()
            .map { anyNotFalse(it) }
            .ignoreElement()
            .andThen(purchaseController.fetchPurchaseHistory().ignoreElement())
    }

    /**
     * Always throws; because it is called inside the map step, the exception becomes the error of
     * the returned Completable.
     */
    private fun throwNothingToRestore(purchaseCategoryEnum: PurchaseCategoryEnum) {
        when (purchaseCategoryEnum) {
            PurchaseCategoryEnum.IN_APP -> throw NoInAppToRestoreException()
            PurchaseCategoryEnum.SUBSCRIPTION -> throw NoSubscriptionToRedeemException()
        }
    }

    private fun observePurchaseStatus(
        purchase: Purchase,
        purchaseCategoryEnum: PurchaseCategoryEnum
    ): Observable<Boolean> {
        // Completion maps to true and any error maps to false, so one failed acknowledgement does
        // not abort the others in the flatMap.
        return when (purchaseCategoryEnum) {
            PurchaseCategoryEnum.IN_APP ->
                purchaseController
                    .acknowledgeInAppPurchase(purchase)
                    .toSingleDefault(true)
                    .onErrorReturn(::returnFalseOnError)
                    .toObservable()
            PurchaseCategoryEnum.SUBSCRIPTION ->
                purchaseController
                    .acknowledgeSubscriptionPurchase(purchase)
                    .toSingleDefault(true)
                    .onErrorReturn(::returnFalseOnSubscriptionError)
                    .toObservable()
        }
    }

    private fun filterPurchasesByCategory(
        pce: PurchaseCategoryEnum,
        optional: Optional<List<Purchase>>
    ) =
        optional
            .value
            ?.filter { purchase ->
                purchase.products.any { pce.productIds.contains(it) }
            }
            .orEmpty()
            .also {
                // Example: three purchases with no product in pce.productIds give an empty list,
                // so the restore fails here before any acknowledgement is attempted.
                if (it.isEmpty()) {
                    throwNothingToRestore(pce)
                }
            }

    private fun observePurchaseOf(
        pce: PurchaseCategoryEnum,
        purchase: Purchase
    ) = observePurchaseStatus(purchase = purchase, purchaseCategoryEnum = pce)

    /**
     * Example: [false, true] passes, while [false, false] throws a plain Exception, failing the
     * restore and skipping the history fetch.
     */
    private fun anyNotFalse(list: List<Boolean>) =
        list.any { it != false }
            .takeIf { it == true }
            ?: throw Exception()

    private fun returnFalseOnError(throwable: Throwable) = false

    private fun returnFalseOnSubscriptionError(throwable: Throwable) = false
}
