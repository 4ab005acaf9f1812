/*
 * Connects Google Play billing with the backend for the selected home. It fetches skill
 * activations through PurchaseApiService, stores them in SkillActivationRepository and maps them
 * to AUTO_ASSIST or BALANCE_HP activation results. It queries subscription offers through
 * BillingManager into PurchaseOfferRepository, filters them per product group, and forwards
 * purchases to the server. Observing activations or offers attaches, via withSideDisposable, a
 * Subscribable that starts a fetch of that same data. Offer queries retry while billing is not
 * ready and are wrapped by one OngoingProcessHandler. Every server call needs selectedHomeId and
 * fails with IllegalStateException when it is null.
 */
package com.cynotor.billing.autoassist.data.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.data.factory.PurchaseOfferModelFactory
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SkillActivationModel
import com.cynotor.billing.autoassist.domain.model.SkillActivationResult
import com.cynotor.billing.autoassist.domain.model.SkillActivationStateEnum
import com.cynotor.billing.autoassist.domain.model.SkillsEnum
import com.cynotor.billing.autoassist.domain.model.toProductType
import com.cynotor.billing.autoassist.util.getPurchaseCategoryName
import com.cynotor.billing.data.BillingConstants
import com.cynotor.common.data.api.model.PurchaseInput
import com.cynotor.common.data.api.model.toPurchaseInput
import com.cynotor.common.data.api.model.activation.mapActivationsBySkill
import com.cynotor.common.data.api.service.PurchaseApiService
import com.cynotor.common.data.handler.OngoingProcessHandler
import com.cynotor.common.data.handler.wrapWithOngoingProcess
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.toOptional
import com.cynotor.common.domain.operation.Subscribable
import com.cynotor.common.domain.operation.withSideDisposable
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class PurchaseControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val billingManager: BillingManager,
    private val skillActivationRepository: SkillActivationRepository,
    private val purchaseApiService: PurchaseApiService,
    private val offerRepository: PurchaseOfferRepository,
    private val offerModelFactory: PurchaseOfferModelFactory,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
) : PurchaseController {
    /**
     * The only work wrapped with this handler here is the offer query, so its loading and error
     * streams, exposed by observeInAppStatus and observeRestoreProgress, reflect offer loading.
     */
    private val ongoingProcessHandler = OngoingProcessHandler()

    /**
     * Millisecond timestamp of the last offer reload; starting at -1 makes the first check pass,
     * since any current time minus -1 exceeds 1000.
     */
    private var lastAutoAssistSubscriptionsReload = -1L

    companion object {
        /** How many times we want to retry it. */
        private const val MAX_RETRIES = 3

        /** After how many milliseconds (multiplied by the attempt number) we want to retry. */
        private const val RETRY_AFTER_MS = 1000L
    }

    // region autoassist

    override fun observeSubscriptionStatus(): Observable<SkillActivationResult> = observeSkillActivationResults().map {
        // Maps each activation emission to the AUTO_ASSIST result.
        autoAssistSkillActivation(it)
    }

    override fun observeInAppStatus(): Observable<Boolean> = ongoingProcessHandler.getLoadingObservable()

    override fun acknowledgeInAppPurchase(purchase: Purchase): Completable {
        val homeId = selectedHomeRepository.selectedHomeId
            ?: return Completable.error(IllegalStateException("No home ID set"))
        // In-app purchases go to the redeem endpoint without a category name, unlike
        // subscriptions, which go through submitPurchase.
        return purchaseApiService.redeemGooglePlayPurchase(homeId, purchase.toPurchaseInput())
    }

    // end region autoassist

    // region balancehp

    override fun observeRestoreResult(): Observable<Optional<List<PurchaseOfferModel>>> =
        offerRepository.observeOffers().withSideDisposable(object : Subscribable {
            // Returns the Disposable of the started query, or an empty one when the reload is
            // throttled.
            override fun subscribe(): Disposable {
                // reload the subscription offers at most once per second
                return if (System.currentTimeMillis() - lastAutoAssistSubscriptionsReload > 1000) {
                    // Stamped before the query runs, so a failed query also blocks another reload
                    // for the next second. Example: subscribing at t=5000 and t=5800 reloads once,
                    // while t=6100 reloads again since 1100 > 1000.
                    lastAutoAssistSubscriptionsReload = System.currentTimeMillis()
                    queryAndStoreAvailablePurchaseOffers(PurchaseCategoryEnum.SUBSCRIPTION).subscribe(
                        {
                        },
                        {
                            // Failures, including exhausted not-ready retries, are only logged, so
                            // subscribers of the offer stream see no error.
                            Snitcher.start().logException(it)
                        },
                    )
                } else {
                    // An empty disposable gives the caller something to dispose without starting
                    // any work.
                    CompositeDisposable()
                }
            }
        })

    override fun observeRedeemResult(): Observable<SkillActivationResult> = observeSkillActivationResults().map {
        // Same activation stream as observeSubscriptionStatus, mapped to the BALANCE_HP result
        // instead.
        balanceHpSkillActivation(it)
    }

    override fun observeRestoreProgress(): Observable<Throwable> = ongoingProcessHandler.getErrorObservable()

    // end region balancehp

    // region common
    override fun acknowledgeSubscriptionPurchase(purchase: Purchase): Completable = submitPurchase(purchase.toPurchaseInput())

    /**
     * Fetches all skill activations of the selected home from the backend, stores them locally
     * in the repo and refreshes the selected home afterwards.
     */
    override fun fetchPurchaseHistory(): Single<Map<SkillsEnum, List<SkillActivationModel>>> {
        // A missing home gives an error Single before any request is made.
        val homeId = selectedHomeRepository.selectedHomeId
            ?: return Single.error(IllegalStateException("No home ID set"))
        // Storing happens in doOnSuccess before the home refresh, and the refresh swallows its
        // errors, so the mapped activations are still emitted if the refresh fails.
        return purchaseApiService.getSkills(homeId)
            .map { it.mapActivationsBySkill() }
            .doOnSuccess(::storeActivations)
            .flatMap { refreshSelectedHomeCompletable().andThen(Single.just(it)) }
    }

    /**
     * Offer stream narrowed to active AUTO_ASSIST products.
     */
    override fun observeErrors(): Observable<Optional<List<PurchaseOfferModel>>> = observeRestoreResult().map {
        filterAutoAssistOffers(it)
    }

    /**
     * Offer stream narrowed to balance HP products.
     */
    override fun observeLoading(): Observable<Optional<List<PurchaseOfferModel>>> = observeRestoreResult().map {
        filterBalanceHpOffers(it)
    }
    // end region common

    // region private methods

    private fun observeSkillActivationResults() = skillActivationRepository.observeSkillActivations().withSideDisposable(
        object : Subscribable {
            // Runs the fetch on the io scheduler; its result reaches subscribers through the
            // repository that storeActivations updates, not through this subscription.
            override fun subscribe(): Disposable = fetchPurchaseHistory()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    {
                        Snitcher.start().logException(it)
                    },
                )
        },
    )

    /**
     * Triggers a billing manager query for the available purchase offers of the given category
     * and stores them in the offer repository.
     */
    private fun queryAndStoreAvailablePurchaseOffers(productType: PurchaseCategoryEnum): Completable {
        // Bridges the callback-based query into a Completable that completes only after the offers
        // are stored.
        val completable = Completable.create { emitter ->
            queryPurchaseOffers(
                productType,
                {
                    storeOffers(it, productType)
                    emitter.onComplete()
                },
                {
                    emitter.onError(it)
                },
            )
        }
            .retry { retryCount, error ->
                if (retryCount <= MAX_RETRIES && error is BillingManagerNotReadyYet) {
                    // Linear backoff: retryCount starts at 1, so the waits are 1000, 2000 and 3000
                    // ms before the three resubscriptions, and each sleep blocks the resubscribing
                    // thread.
                    Thread.sleep(RETRY_AFTER_MS * retryCount)
                    true
                } else {
                    // Any other error, or a fourth not-ready failure, ends the Completable with
                    // that error.
                    false
                }
            }
        // Wrapping outside the retry keeps all attempts inside one wrapped process.
        return completable.wrapWithOngoingProcess(ongoingProcessHandler)
    }

    // region billing

    private fun queryPurchaseOffers(
        purchaseCategoryEnum: PurchaseCategoryEnum,
        onSuccess: (List<PurchaseOfferModel>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The not-ready branch reports synchronously with BillingManagerNotReadyYet, the only
        // error the retry above repeats.
        if (billingManager.isReady()) {
            // Product ids come from the category and are passed as a set, which drops duplicates.
            val products = purchaseCategoryEnum.productIds
            val productType = purchaseCategoryEnum.toProductType()

            billingManager.queryProductDetails(
                productType,
                products.toSet(),
            ) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only an OK response code builds offers; any other code becomes a plain
                    // Exception that is not retried.
                    onSuccess.invoke(offerModelFactory.createOffers(productDetailsList))
                } else {
                    onError.invoke(
                        Exception(
                            "Unsuccessful query for type: $productType. Error code: ${billingResult.responseCode}",
                        ),
                    )
                }
            }
        } else {
            onError.invoke(BillingManagerNotReadyYet())
        }
    }

    /**
     * Refreshes the selected home, ignoring any error.
     */
    private fun refreshSelectedHomeCompletable(): Completable = refreshSelectedHomeUseCase.refreshCompletable.onErrorComplete()

    private fun submitPurchase(purchaseInput: PurchaseInput): Completable {
        val homeId = selectedHomeRepository.selectedHomeId
            ?: return Completable.error(IllegalStateException("No home ID set"))
        // The same category name that is logged here is also sent as an API argument.
        Snitcher.start()
            .log("submitting purchase: ${purchaseInput.productId} to server with type: ${purchaseInput.getPurchaseCategoryName()}")

        return purchaseApiService.submitGooglePlayPurchase(homeId, purchaseInput.getPurchaseCategoryName(), purchaseInput)
    }

    private fun storeActivations(activations: Map<SkillsEnum, List<SkillActivationModel>>) {
        skillActivationRepository.updateSkillActivations(
            activations,
        )
    }

    private fun storeOffers(offers: List<PurchaseOfferModel>, purchaseCategory: PurchaseCategoryEnum) {
        offerRepository.saveOffers(offers, purchaseCategory)
    }

    // end region billing

    // region mappers

    private fun autoAssistSkillActivation(
        activationsOptional: Optional<Map<SkillsEnum, List<SkillActivationModel>>?>,
    ): SkillActivationResult {
        // An empty Optional gives Unknown, while a loaded map without a matching entry gives
        // Known(null).
        val activations = activationsOptional.value ?: return SkillActivationResult.Unknown

        if (activations.containsKey(SkillsEnum.AUTO_ASSIST)) {
            // Entries are ordered by source and the first one that is not cancelled, or is
            // cancelled but expires after now, is chosen. Example: a cancelled entry expiring
            // tomorrow qualifies, a cancelled one without an expiration date does not; if none
            // qualify, the result is Known(null).
            val activation = activations.getValue(SkillsEnum.AUTO_ASSIST).sortedBy {
                it.source
            }.find {
                it.status != SkillActivationStateEnum.CANCELLED || (it.expirationDate?.after(Date()) == true)
            }
            return SkillActivationResult.Known(activation)
        }
        return SkillActivationResult.Known(null)
    }

    private fun balanceHpSkillActivation(
        activationsOptional: Optional<Map<SkillsEnum, List<SkillActivationModel>>?>,
    ): SkillActivationResult {
        val activations = activationsOptional.value ?: return SkillActivationResult.Unknown

        if (activations.containsKey(SkillsEnum.BALANCE_HP)) {
            // Same rule as for AUTO_ASSIST, but in the list's own order with no sorting by source.
            val activation = activations.getValue(SkillsEnum.BALANCE_HP).find {
                it.status != SkillActivationStateEnum.CANCELLED || (it.expirationDate?.after(Date()) == true)
            }
            return SkillActivationResult.Known(activation)
        }
        return SkillActivationResult.Known(null)
    }

    /**
     * Keeps products listed in autoAssistSkillProducts unless they also appear in
     * inactiveAutoAssistSkillProducts; a null list stays Optional(null).
     */
    private fun filterAutoAssistOffers(offers: Optional<List<PurchaseOfferModel>>): Optional<List<PurchaseOfferModel>> = offers.value?.filter {
        BillingConstants.autoAssistSkillProducts.contains(it.productDetails.productId) &&
                !BillingConstants.inactiveAutoAssistSkillProducts.contains(it.productDetails.productId)
    }?.toOptional() ?: Optional(null)

    /**
     * Keeps an offer when the literal id starts with its product id, so a shorter id that prefixes
     * it also passes, e.g. com.cynotor.skills.balance.
     */
    private fun filterBalanceHpOffers(offers: Optional<List<PurchaseOfferModel>>): Optional<List<PurchaseOfferModel>> = offers.value?.filter { "com.cynotor.skills.balance.hp".startsWith(it.productDetails.productId) }
        ?.toOptional() ?: Optional(null)

    // end region mappers

    // endregion private methods

    class BillingManagerNotReadyYet : java.lang.IllegalStateException("Billing manager not ready yet")
}
