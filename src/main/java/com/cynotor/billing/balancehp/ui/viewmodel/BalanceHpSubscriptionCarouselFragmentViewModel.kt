/*
 * Drives the balance HP subscription carousel screen. It loads purchase offers, keeps only those
 * that match the free-trial kind the current subscription details allow, and exposes the monthly,
 * yearly and selected offers as LiveData for the view. Everything starts in onDisposeBagCreated,
 * which creates child disposables for offers and redeeming. It also subscribes to in-app status,
 * restore progress, redeem results, billing response codes and the purchase list. A purchase runs
 * in this order: startPurchase, then onResume raises the progress flag, then a billing response
 * code or an activation result clears it. The offer loading, restore and payment paths all write
 * that shared flag, initializationOrPaymentInProgress.
 */
package com.cynotor.billing.balancehp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.Purchase
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractor
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.PurchaseStateEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationResult
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.balancehp.domain.usecase.BalanceHpBillingCarouselUrlRepository
import com.cynotor.billing.balancehp.domain.usecase.CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.liveDataOnNext
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.withInitialValue
import com.cynotor.common.util.withLoadingFlagSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BalanceHpSubscriptionCarouselFragmentViewModel(
    private val stringRepository: StringRepository,
    private val purchaseController: PurchaseController,
    private val restoreActivationInteractor: RestoreActivationInteractor,
    private val billingManager: BillingManager,
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    private val checkFreeTrialAvailability: CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    funnel: ConversionFunnel.BalanceHp,
    balanceHpBillingCarouselUrlRepository: BalanceHpBillingCarouselUrlRepository,
) : CarouselFragmentViewModel() {
    /**
     * True while a restore runs, while subscription details are fetched, or after returning from a
     * purchase flow. applySkillActivationResult reads it to tell an activation from this screen's
     * purchase apart from an existing subscription.
     */
    val initializationOrPaymentInProgress = MutableLiveData<Boolean>()

    val freeTrialIsEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().withInitialValue(false)

    val showCover = true

    /**
     * Only stored and returned here, so the view can check whether its open event was already
     * tracked.
     */
    private var openEventTracked = false

    private val selectedOffer = MutableLiveData<PurchaseOfferUiModel>()
    val yearlyOffer = MutableLiveData<PurchaseOfferUiModel>()
    val monthlyOffer = MutableLiveData<PurchaseOfferUiModel>()
    /**
     * True only when a selected offer and the yearly offer both exist and share a planType.
     * monthlyOfferSelected does the same check against monthlyOffer.
     */
    val yearlyOfferSelected = CombinedLiveData(selectedOffer, yearlyOffer, Companion::isSameOfferPlan)
    val monthlyOfferSelected = CombinedLiveData(selectedOffer, monthlyOffer, Companion::isSameOffer)
    val offersExist: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().withInitialValue(false)
    val startPurchaseFlow = MutableLiveData<ProductDetailsWrapper>()
    private val _onHoldStateDetected = MutableLiveData<Boolean>()
    private val _openPlayStoreEvent = MutableLiveData<Event>()
    private val _subscriptionAlreadyActive = MutableLiveData<Event>()
    /**
     * Last purchase list kept by updateInitialPurchases; it stays null until the first emission.
     */
    private var initialPurchases: List<Purchase>? = null
    /**
     * Set only by startPurchase and never reset here. It switches updateInitialPurchases from
     * always replacing the list to replacing it only when the list grows.
     */
    private var purchaseOfferHasStarted = false
    /**
     * Marks a launched purchase flow that onResume has not handled yet; onResume turns it into the
     * visible progress flag.
     */
    private var isPaymentInProcess = false
    val onHoldStateDetected: LiveData<Boolean>
        get() = _onHoldStateDetected
    val openPlayStoreEvent: LiveData<Event>
        get() = _openPlayStoreEvent
    val subscriptionAlreadyActive: LiveData<Event>
        get() = _subscriptionAlreadyActive

    val webViewUrl: LiveData<String> =
        MutableLiveData(
            balanceHpBillingCarouselUrlRepository.getSubscriptionDetailsUrl(funnel),
        )

    /**
     * Child bags created in onDisposeBagCreated and added to its bag. loadOffers and
     * redeemActivation do nothing while these are null.
     */
    private var offersDisposable: CompositeDisposable? = null
    private var redeemDisposable: CompositeDisposable? = null

    /**
     * Ends both the pending-resume marker and the visible progress, so a later onResume will not
     * raise the flag again.
     */
    private fun endPaymentInProcess() {
        isPaymentInProcess = false
        clearInitializing()
    }

    private fun beginPaymentInProcess() {
        isPaymentInProcess = true
    }

    private fun setInitializing() {
        initializationOrPaymentInProgress.setValue(true)
    }

    private fun clearInitializing() {
        initializationOrPaymentInProgress.setValue(false)
    }

    /**
     * Position decides the plan: index 0 becomes monthly and index 1 yearly, and a missing entry
     * sets that offer to null. The yearly offer is selected by default only when nothing is
     * selected yet, so an earlier choice survives reloads.
     */
    private fun updateOffers(offers: List<PurchaseOfferUiModel>) {
        monthlyOffer.value = offers.getOrNull(0)
        yearlyOffer.value = offers.getOrNull(1)

        if (selectedOffer.value == null) {
            selectOffer(offers.getOrNull(1))
        }
    }

    private fun selectOffer(offer: PurchaseOfferUiModel?) {
        selectedOffer.value = offer
    }

    /**
     * Codes in the first group only end the payment state. Codes in the second group are logged
     * and raise errorOccurred. Any other code, or a null value, changes nothing.
     */
    private fun handlePurchaseUpdateCode(messageCode: Optional<*>) {
        // Billing response codes reported by the billing manager
        when (messageCode.value as Int?) {
            1, 7, 8, 4, 6,
            -> endPaymentInProcess()

            3, 5, -2, -1, 2,
            -> {
                Snitcher.instance()
                    .logException(IllegalStateException("Purchases update failed with code ${messageCode.value}"))
                errorOccurred.value = true
            }
            else -> return
        }
    }

    fun openPlayStore() {
        _openPlayStoreEvent.value = Event()
    }

    /**
     * Restores the subscription activation on the io scheduler and reports back on the main
     * thread. The progress flag is held from subscribe until the call finishes or fails. Errors go
     * to onError and are logged.
     */
    fun redeemActivation(onError: (Throwable) -> Unit) {
        redeemDisposable?.apply {
            restoreActivationInteractor.restoreActivation(PurchaseCategoryEnum.SUBSCRIPTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setInitializing()
                }
                .doFinally {
                    clearInitializing()
                }.subscribe({
                    doNothing()
                }, { e ->
                    handleRedeemError(onError, e)
                }).addTo(this)
        }
    }

    private fun handleRedeemError(onError: (Throwable) -> Unit, e: Throwable) {
        onError(e)
        Snitcher.instance().logException(e)
    }

    private fun doNothing() {
        // Outcomes after a successful restore are handled by the observed event streams.
    }

    fun refreshSelectedHome() {
        refreshSelectedHomeUseCase.refreshSelectedHome()
    }

    fun selectMonthlyOffer() {
        monthlyOffer.value?.let {
            selectOffer(it)
        }
    }

    fun selectYearlyOffer() {
        yearlyOffer.value?.let {
            selectOffer(it)
        }
    }

    fun getOpenEventTracked(): Boolean {
        return openEventTracked
    }

    fun setOpenEventTracked(value: Boolean) {
        openEventTracked = value
    }

    /**
     * Marks the purchase as started before emitting, so the next onResume raises the progress
     * flag. With no selected offer nothing is emitted, but both flags are still set.
     */
    fun startPurchase() {
        purchaseOfferHasStarted = true

        beginPaymentInProcess()

        selectedOffer.value?.apply {
            // Emits the selected offer's product details and offer token on startPurchaseFlow for
            // an observer to start billing.
            startPurchaseFlow.value = ProductDetailsWrapper(productDetails, offerToken)
        }
    }

    /**
     * Only Known results count, and a Known result without a model clears hasActivation.
     * Otherwise, if no activation was recorded yet, shown progress means the activation came from
     * a payment on this screen, so payment ends and hasActivation becomes true. Without progress,
     * subscriptionAlreadyActive fires instead. Once hasActivation is true, later results change
     * nothing.
     */
    fun applySkillActivationResult(result: SkillActivationResult) {
        when (result) {
            is SkillActivationResult.Known -> {
                if (result.skillActivationModel == null) {
                    hasActivation.value = false
                    return
                }
                if (hasActivation.value != true) {
                    if (initializationOrPaymentInProgress.value == true) {
                        endPaymentInProcess()
                        hasActivation.value = true
                    } else {
                        _subscriptionAlreadyActive.value = Event()
                    }
                }
            }
            else -> return
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Example: startPurchase sets the marker and the billing UI covers the screen. On return,
        // this clears the marker and shows progress until a response code or an activation result
        // calls endPaymentInProcess.
        if (isPaymentInProcess) {
            isPaymentInProcess = false
            setInitializing()
        }
    }

    /**
     * Order matters: offersDisposable is assigned before loadOffers, which needs it non-null.
     * redeemDisposable is created last, so redeemActivation calls made before this point do
     * nothing.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        CompositeDisposable().also { disposeBag.add(it); offersDisposable = it }

        loadOffers()

        purchaseController.observeInAppStatus()
            .liveDataOnNext(isLoading)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        purchaseController.observeRestoreProgress()
            .map { true }
            .liveDataOnNext(errorOccurred)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        purchaseController.observeRedeemResult().subscribeOn(Schedulers.io()).subscribe(
            this::handleSkillActivation,
            this::handlePurchaseError,
        ).addTo(disposeBag)

        billingManager.observeResponseCode().subscribeOn(Schedulers.io())
            .subscribe(
                ::handleBillingUpdate,
                ::handlePurchaseError,
            ).addTo(disposeBag)

        billingPurchaseRepository.observePurchases().subscribeOn(Schedulers.io())
            .subscribeObservable(::updateInitialPurchases)
            .addTo(disposeBag)

        CompositeDisposable().also { disposeBag.add(it); redeemDisposable = it }
    }

    /**
     * Each emission of the loading stream is mapped to UI models, enriched on io with subscription
     * details, filtered by free-trial type and delivered on the main thread. A null offer list
     * maps to an empty list.
     */
    fun loadOffers() {
        offersDisposable?.apply {
            purchaseController.observeLoading()
                .map(::mapToUiOffers)
                .observeOn(Schedulers.io())
                .flatMap(::resolveFreeTrialOffers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onOffersLoaded,
                    ::onOffersLoadFailed,
                ).addTo(this)
        }
    }

    private fun mapToUiOffers(
        it: Optional<List<PurchaseOfferModel>>,
    ) = it.value?.map { offer -> PurchaseOfferUiModel.create(offer, stringRepository) }.orEmpty()

    /**
     * For each offer list, fetches subscription details once, with
     * initializationOrPaymentInProgress raised during the fetch. It then records the on-hold
     * state, asks the use case for the allowed free-trial type and keeps only the matching offers.
     */
    private fun resolveFreeTrialOffers(
        offersList: List<PurchaseOfferUiModel>,
    ) = subscriptionDetailsRepository.getSubscriptionDetails()
        .withLoadingFlagSingle(initializationOrPaymentInProgress)
        .doOnSuccess(::updateOnHoldState)
        .flatMap(::checkFreeTrialForDetails)
        .map { freeTrialType -> filterOffersByFreeTrial(offersList, freeTrialType) }
        .toObservable()

    private fun updateOnHoldState(subscriptionDetails: SubscriptionDetailsWrapper) {
        _onHoldStateDetected.value = subscriptionDetails.bacSubscriptionDetails.state == PurchaseStateEnum.ON_HOLD
    }

    /**
     * Hands the use case the already fetched details as a Single supplier.
     */
    private fun checkFreeTrialForDetails(receivedDetails: SubscriptionDetailsWrapper) =
        checkFreeTrialAvailability.checkFreeTrialAvailability { Single.just(receivedDetails) }

    /**
     * Example: a type of NONE sets freeTrialIsEnabled to false and keeps only offers whose
     * freeTrialCategory is NONE. Any other type enables it and keeps offers of that category, so
     * the result can be empty.
     */
    private fun filterOffersByFreeTrial(
        offers: List<PurchaseOfferUiModel>,
        freeTrialType: FreeTrialTypeEnum,
    ): List<PurchaseOfferUiModel> {
        freeTrialIsEnabled.value = freeTrialType != FreeTrialTypeEnum.NONE

        return offers.filter { it.freeTrialCategory == freeTrialType }
    }

    /**
     * An empty list leaves offersExist and errorOccurred as they were, but updateOffers still sets
     * both offers to null.
     */
    private fun onOffersLoaded(offers: List<PurchaseOfferUiModel>) {
        if (offers.isNotEmpty()) {
            offersExist.value = true
            errorOccurred.value = false
        }

        updateOffers(offers)
    }

    /**
     * Clears offersExist and flags an error. The offer stream has ended at this point, and only a
     * new loadOffers call subscribes again.
     */
    private fun onOffersLoadFailed(it: Throwable) {
        Snitcher.instance().logError("Failed to get subscription offers.", it)
        offersExist.value = false
        errorOccurred.value = true
    }

    private fun handleSkillActivation(result: SkillActivationResult) {
        applySkillActivationResult(result)
    }

    private fun handleBillingUpdate(it: Optional<*>) {
        handlePurchaseUpdateCode(it)
    }

    /**
     * Before the purchase starts, or on the first emission, the latest list always replaces the
     * stored one. After that, a list replaces it only if it is larger. Example: with one stored
     * purchase, a new emission of one purchase is ignored, and an emission of two is kept.
     */
    private fun updateInitialPurchases(it: Optional<List<Purchase>?>) {
        val newPurchases = it.value.orEmpty()
        initialPurchases =
            if (initialPurchases == null || !purchaseOfferHasStarted) {
                newPurchases
            } else {
                if (newPurchases.size > (initialPurchases ?: emptyList()).size) {
                    newPurchases
                } else {
                    initialPurchases
                }
            }
    }

    private fun handlePurchaseError(it: Throwable) {
        Snitcher.instance().logException(it)
    }

    companion object {
        /**
         * Both comparisons return false when either side is null, so no plan shows as selected
         * before offers load.
         */
        private fun isSameOfferPlan(
            offerOne: PurchaseOfferUiModel?,
            offerTwo: PurchaseOfferUiModel?,
        ): Boolean {
            return if (offerOne != null && offerTwo != null) {
                offerOne.planType == offerTwo.planType
            } else {
                false
            }
        }

        private fun isSameOffer(
            offerOne: PurchaseOfferUiModel?,
            offerTwo: PurchaseOfferUiModel?,
        ) = if (offerOne != null && offerTwo != null) offerOne.planType == offerTwo.planType else false
    }
}
