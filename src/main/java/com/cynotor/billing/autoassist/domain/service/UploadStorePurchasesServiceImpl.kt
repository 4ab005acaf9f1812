/*
 * Uploads subscription purchases that have no activation in a matching state, then fetches
 * activations again. After start, each distinct purchase list from the repository triggers a
 * purchase-history fetch. The purchases and the resulting activations then go through a chain of
 * filters that skip unchanged counts, matched activations, conflicted products and
 * non-subscriptions. Each purchase that passes is acknowledged through the controller, and
 * listeners hear every outcome. The conflict set and the processed count are shared across syncs
 * and only change on upload results. stop disposes the bag, so later fetch steps return early.
 */
package com.cynotor.billing.autoassist.domain.service

import android.util.Log
import com.android.billingclient.api.Purchase
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.billing.autoassist.domain.model.flattenValues
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.autoassist.util.toSkillActivationState
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.domain.model.flattenOptionalValues
import com.cynotor.common.util.subscribeCompletable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class UploadStorePurchasesServiceImpl(
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val purchaseController: PurchaseController
) :
        UploadStorePurchasesService {

    /**
     * Product ids whose upload got a 409 ApiException. A purchase holding any of them is not
     * uploaded until a sync finds it needs no upload or an upload of it succeeds.
     */
    private val notAssignablePurchases = mutableSetOf<String>()

    private var uploadPurchasesWhenActivationsAreUpdated = false

    private var disposeBag: CompositeDisposable? = null

    private var listeners: MutableSet<UploadStorePurchasesServiceListener> = mutableSetOf()

    /**
     * Size of the purchase list from the last sync in which at least one upload succeeded. A later
     * list of the same size is skipped unless forced.
     */
    private var lastProcessedPurchasesCount = 0

    override fun addListener(listener: UploadStorePurchasesServiceListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: UploadStorePurchasesServiceListener) {
        listeners.remove(listener)
    }

    /**
     * Resets the processed count so the first emission is always synced. Until start runs the bag
     * is null, so both fetch steps return at once.
     */
    override fun start() {
        uploadPurchasesWhenActivationsAreUpdated = false
        lastProcessedPurchasesCount = 0
        disposeBag = CompositeDisposable()
        loadPurchases()
    }

    override fun stop() {
        disposeBag?.dispose()
        disposeBag = null
    }

    /**
     * distinct compares each list with every earlier emission, not just the previous one, so a
     * list equal to any earlier one never triggers a sync again.
     */
    private fun loadPurchases() {
        val disposeBag = CompositeDisposable()

        billingPurchaseRepository.observePurchases()
                .distinct()
                .subscribeOn(Schedulers.computation())
                .flattenOptionalValues()
                .subscribe({
                    handlePurchasesLoaded(it)
                }, {
                    onLoadError(it)
                }).addTo(disposeBag)

        // This bag replaces the field, so it is the one that stop disposes and that the fetch
        // steps add their subscriptions to.
        this.disposeBag = disposeBag
    }

    private fun handlePurchasesLoaded(purchases: List<Purchase>) {
        downloadActivationsAndSync(purchases)
    }

    private fun onLoadError(throwable: Throwable) {

        Snitcher.getInstance()
            .logException(throwable)
    }

    private fun downloadActivationsAndSync(purchases: List<Purchase>) {
        // Returning on a null bag means no fetch starts once stop has run.
        val disposeBag = disposeBag ?: return

        // The fetched history is used only inside doOnSuccess, so the value is dropped with
        // ignoreElement once the sync has been handed the activations.
        purchaseController.fetchPurchaseHistory()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                handleActivationsLoaded(purchases, it)
            }
            .ignoreElement()
            .subscribeCompletable()
            .addTo(disposeBag)
    }

    private fun handleActivationsLoaded(
        purchases: List<Purchase>,
        activations: Map<SkillsEnum, List<SkillActivationModel>>
    ) {
        syncPurchases(purchases, activations)
    }

    private fun syncPurchases(
        purchases: List<Purchase>,
        skillActivationsMap: Map<SkillsEnum, List<SkillActivationModel>>,
        force: Boolean = false
    ) {
        // Example: after a sync of 3 purchases with one successful upload, a new list of 3 is
        // skipped here and a list of 4 goes on. If no upload succeeded, the count stays the same
        // and the same size is processed again.
        if (!force && lastProcessedPurchasesCount == purchases.size) {

            Snitcher.getInstance()
                .log(Log.WARN, "Skipping activation process operation -> purchases count didn't change")

            return
        }

        // The per-skill map is turned into the single list that processPurchases checks each
        // purchase against.
        processPurchases(purchases, skillActivationsMap.flattenValues())
    }

    private fun processPurchases(
        purchases: List<Purchase>,
        skillActivations: List<SkillActivationModel>
    ) {
        val purchasesToUpload = mutableListOf<Purchase>()

        for (purchase in purchases) {
            if (purchase.needsUpload(skillActivations)) {
                purchasesToUpload.collectAssignablePurchase(purchase)
            } else {
                // A purchase that needs no upload has its products cleared from the conflict set,
                // so they can be uploaded again if they later need it.
                purchase.forgetNotAssignableProducts()
            }
        }

        if (purchasesToUpload.size > 0) {
            // The full list size is passed along, not the upload count, because that is the value
            // the skip check compares with.
            uploadPurchases(purchasesToUpload, purchases.size)
        }
    }

    private fun uploadPurchases(purchasesToUpload: List<Purchase>, originalPurchasesCount: Int) {
        // Each upload turns its error into false, so one failure does not end the stream. toList
        // emits once, after every upload has finished.
        Observable.fromArray(*purchasesToUpload.toTypedArray())
                .flatMap(this::uploadPurchase)
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onUploadResults(purchasesToUpload, originalPurchasesCount, it)
                }, {
                    onUploadsError(it)
                })
    }

    private fun uploadPurchase(purchase: Purchase): Observable<Boolean> {
        // A completed acknowledgement gives true after the success handling, and an error gives
        // false after the failure handling.
        return purchaseController.acknowledgeSubscriptionPurchase(purchase)
                .doOnComplete {
                    purchase.onPurchaseUploaded()
                }
                .toSingleDefault(true)
                .onErrorReturn {
                    purchase.handleUploadFailure(it)
                    false
                }
                .toObservable()
    }

    /**
     * Purchases and results are matched by list position. If every upload failed, the processed
     * count is left alone, so the next emission of the same size is tried again.
     */
    private fun onUploadResults(purchases: List<Purchase>,
                                originalPurchasesCount: Int,
                                results: List<Boolean>) {
        val failedPurchases = mutableListOf<Purchase>()

        purchases.forEachIndexed { index, purchase ->
            if (!results[index]) {
                failedPurchases.add(purchase)
            }
        }

        if (failedPurchases.size != purchases.size) {

            if (failedPurchases.isNotEmpty()) {
                Snitcher.getInstance()
                    .log(Log.WARN, "Upload of following purchases failed: $failedPurchases")
            }

            lastProcessedPurchasesCount = originalPurchasesCount
            // The fetch runs only after at least one success. Its result is only logged and is not
            // fed back into a sync.
            downloadActivations()
        }
    }

    private fun onUploadsError(throwable: Throwable) {

        Snitcher.getInstance()
            .logException(throwable)
    }

    private fun downloadActivations() {
        val disposeBag = disposeBag ?: return

        purchaseController.fetchPurchaseHistory()
            .subscribeOn(Schedulers.computation())
            .subscribe({
                onActivationsDownloaded(it)
            }, {
                onDownloadError(it)
            })
            .addTo(disposeBag)
    }

    private fun onActivationsDownloaded(activations: Map<SkillsEnum, List<SkillActivationModel>>) {

        Snitcher.getInstance()
            .log(Log.DEBUG, "Activations successfully downloaded.")
    }

    private fun onDownloadError(throwable: Throwable) {

        Snitcher.getInstance()
            .logException(throwable)
    }

    // A purchase needs no upload only when an activation for one of its products already has the purchase's state
    private fun Purchase.needsUpload(skillActivations: List<SkillActivationModel>): Boolean {
        // With no activations at all, every purchase counts as needing upload.
        if (skillActivations.isEmpty()) {
            return true
        }

        for (skillActivationModel in skillActivations) {
            if (this.products.contains(skillActivationModel.productId) &&
                skillActivationModel.status == toSkillActivationState()) {
                return false
            }
        }

        return true
    }

    private fun Purchase.forgetNotAssignableProducts() {
        this.products.forEach {
            notAssignablePurchases.remove(it)
        }
    }

    private fun MutableList<Purchase>.collectAssignablePurchase(purchase: Purchase) {
        val purchaseProducts = purchase.products
        // One conflicted product is enough to hold back the whole purchase.
        if (purchaseProducts.any { notAssignablePurchases.contains(it) }) {
            return
        }

        this.collectSubscriptionPurchase(purchase)
    }

    private fun MutableList<Purchase>.collectSubscriptionPurchase(purchase: Purchase) {
        // Only the first product's category decides. A purchase with no products gives null and is
        // never collected.
        val isSubscription =
            purchase.products
                .map { PurchaseCategoryEnum.fromProductId(it) }
                .firstOrNull() == PurchaseCategoryEnum.SUBSCRIPTION

        if (isSubscription) {
            this.add(purchase)
        }
    }

    /**
     * A success lifts any earlier conflict on these products and notifies every listener.
     */
    private fun Purchase.onPurchaseUploaded() {
        this.products.forEach {
            notAssignablePurchases.remove(it)
        }

        listeners.forEach {
            it.onPurchaseSucceeded(this)
        }
    }

    /**
     * Every failure is reported to all listeners with its throwable, whatever its type.
     */
    private fun Purchase.handleUploadFailure(throwable: Throwable) {
        // A conflict marks the products as not assignable so they are skipped on later syncs
        if (throwable is ApiException && throwable.statusCode == 409) {
            notAssignablePurchases.addAll(this.products)
        }

        listeners.forEach {
            it.onPurchaseFailed(this, throwable)
        }
    }
}
