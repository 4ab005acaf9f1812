/*
 * Backs a subscription carousel screen: it loads the plan offers, tracks which plan is selected,
 * and reports purchase, restore and activation progress to the UI through LiveData.
 * onDisposeBagCreated must run first. It creates the child disposables that loadOffers and
 * restorePurchases depend on, starts the offer load, and subscribes to the purchase controller,
 * billing response codes and purchase list. A single progress flag,
 * initializationOrPaymentInProgress, is shared by offer loading, restore and the
 * resume-after-payment path. purchaseOfferHasStarted and initialPurchases together decide when a
 * newly arrived purchase counts as this screen's purchase.
 */
package com.cynotor.billing.autoassist.viewmodel.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.data.repository.AutoAssistBillingCarouselUrlRepository
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractor
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseStateEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationResult
import com.cynotor.billing.autoassist.domain.model.SubscriptionType
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.autoassist.domain.usecase.GetAAOffersBasedOnSusi
import com.cynotor.billing.autoassist.domain.usecase.GetAutoAssistOffersUseCase
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.common.ui.model.PlanType
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.liveDataOnNext
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.withLoadingFlagObservable
import com.cynotor.common.util.withInitialValue

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class AutoAssistSubscriptionCarouselFragmentViewModel(
    private val stringRepository: StringRepository,
    private val purchaseController: PurchaseController,
    private val restoreActivationInteractor: RestoreActivationInteractor,
    private val billingManager: BillingManager,
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val getAutoAssistOffersUseCase: GetAutoAssistOffersUseCase,
    private val getAAOffersBasedOnSusi: GetAAOffersBasedOnSusi,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    funnel: ConversionFunnel.AutoAssist?,
    autoAssistBillingCarouselUrlRepository: AutoAssistBillingCarouselUrlRepository
) : CarouselFragmentViewModel() {

    /**
     * Set to true and false by beginInitializing and endInitializing, and also driven by
     * withLoadingFlagObservable while offers load, so a load and a payment can overwrite each
     * other's state.
     */
    val initializationOrPaymentInProgress = MutableLiveData<Boolean>()

    val freeTrialIsEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>().withInitialValue(false)

    val discountOffered: MutableLiveData<Boolean> = MutableLiveData<Boolean>().withInitialValue(false)

    private val showCover: Boolean = true

    val selectedOffer = MutableLiveData<PurchaseOfferUiModel?>()
    val yearlyOffer = MutableLiveData<PurchaseOfferUiModel>()
    val monthlyOffer = MutableLiveData<PurchaseOfferUiModel>()
    /**
     * Matching is by offerToken, so a freshly posted offer object with the same token still counts
     * as selected. It is false while either side is null.
     */
    val yearlyOfferSelected = CombinedLiveData(
        selectedOffer,
        yearlyOffer
    ) { selected, yearly -> selected != null && yearly != null && selected.offerToken == yearly.offerToken }
    val monthlyOfferSelected = CombinedLiveData(
        selectedOffer,
        monthlyOffer
    ) { selected, monthly -> selected != null && monthly != null && selected.offerToken == monthly.offerToken }

    val offersExist: MutableLiveData<Boolean> = MutableLiveData<Boolean>().withInitialValue(false)
    val startPurchaseFlow = MutableLiveData<ProductDetailsWrapper>()
    val subscriptionPurchased = MutableLiveData<EventWithData<Purchase?>>()

    private val _onHoldStateDetected: MutableLiveData<Boolean> = MutableLiveData()
    private val _openPlayStoreEvent: MutableLiveData<Event> = MutableLiveData()

    /**
     * Built once at construction from the funnel, which may be null, and never updated afterwards.
     */
    val webViewUrl: LiveData<String?> =
        MutableLiveData(autoAssistBillingCarouselUrlRepository.buildCarouselUrl(funnel))

    val onHoldState: LiveData<Boolean>
        get() = _onHoldStateDetected

    val openPlayStoreEvent: LiveData<Event>
        get() = _openPlayStoreEvent

    var openEventTracked = false
    /**
     * Armed by markPaymentInProgress when a purchase starts. onResume turns it into the progress
     * flag, and resetPaymentState clears it.
     */
    private var startPaymentInProgressAfterResume = false
    /**
     * Null until onDisposeBagCreated, so loadOffers does nothing before then. It is added to the
     * dispose bag, so it is disposed along with it.
     */
    private var offersDisposable: CompositeDisposable? = null
    private var redeemDisposable: CompositeDisposable? = null
    /**
     * Baseline purchase list. A later emission counts as a new purchase only when it is longer
     * than this.
     */
    private var initialPurchases: List<Purchase>? = null
    /**
     * Set only by startPurchase and never reset in this class.
     */
    var purchaseOfferHasStarted = false
        private set

    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {

        //Fetch the offers
        offersDisposable = CompositeDisposable().also(disposeBag::add)
        // Must come after offersDisposable is assigned, otherwise loadOffers skips its whole
        // request.
        loadOffers()

        //Listen to the in-app status
        purchaseController.observeInAppStatus()
            .liveDataOnNext(isLoading)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        //Every emitted error marks the screen as failed
        purchaseController.observeRestoreProgress()
            .map { true }
            .liveDataOnNext(errorOccurred)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        // Listens to the skill activation flow.
        purchaseController.observeSubscriptionStatus()
            .subscribeOn(Schedulers.io())
            .subscribe(
                ::handleSkillActivation
            ) { Snitcher.getInstance().logException(it) }
            .addTo(disposeBag)

        //Listen for payment result code changes
        billingManager.observeResponseCode()
            .subscribeOn(Schedulers.io())
            .subscribe(::handlePurchasesUpdate) { Snitcher.getInstance().logException(it) }
            .addTo(disposeBag)

        //Listen for purchase updates to observe when we receive a purchase
        billingPurchaseRepository
            .observePurchases()
            .subscribeOn(Schedulers.io())
            .subscribeObservable { optional ->
                val purchases = optional.value ?: emptyList()
                // Before a purchase starts, every emission just refreshes the baseline. After it
                // starts, only a longer list reports a purchase. Example: with a baseline of 2 and
                // an emission of 3, the purchase with the latest purchaseTime is posted and the
                // baseline becomes 3. An equal or shorter list leaves the baseline unchanged.
                if (initialPurchases == null || !purchaseOfferHasStarted) {
                    initialPurchases = purchases
                } else if (purchases.size > (initialPurchases ?: emptyList()).size) {
                    subscriptionPurchased.postValue(EventWithData(purchases.maxByOrNull { it.purchaseTime }))
                    initialPurchases = purchases
                }
            }
            .addTo(disposeBag)

        // restorePurchases does nothing until this assignment has happened.
        redeemDisposable = CompositeDisposable().also(disposeBag::add)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The flag is cleared before progress is shown, so only the first resume after
        // startPurchase turns the progress indicator on.
        if (startPaymentInProgressAfterResume) {
            startPaymentInProgressAfterResume = false
            beginInitializing()
        }
    }

    fun restorePurchases(onError: (Throwable) -> Unit) {
        // doOnSubscribe and doFinally bracket the progress flag. doFinally runs on success, error
        // or disposal, so the flag is always switched back off.
        redeemDisposable?.let { disposable ->
            restoreActivationInteractor
                .restoreActivation(PurchaseCategoryEnum.SUBSCRIPTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { beginInitializing() }
                .doFinally { endInitializing() }
                .subscribe({}) {
                    // Runs on the main thread because of the observeOn above.
                    onError(it)
                    Snitcher.getInstance().logException(it)
                }
                .addTo(disposable)
        }
    }

    fun refreshHome() {
        refreshSelectedHomeUseCase.refreshSelectedHome()
    }

    fun selectMonthlyPlan() {
        monthlyOffer.value?.let(::selectOffer)
    }

    fun selectYearlyPlan() {
        yearlyOffer.value?.let(::selectOffer)
    }

    fun startPurchase() {
        // Set before the flow starts so the purchase observer stops resetting its baseline. These
        // flags are set even when no offer is selected and no flow is posted.
        purchaseOfferHasStarted = true
        // Progress is not shown now. It is deferred until the screen resumes after the billing UI
        // returns.
        markPaymentInProgress()
        selectedOffer.value?.let {
            startPurchaseFlow.postValue(ProductDetailsWrapper(it.productDetails, it.offerToken))
        }
    }

    fun selectOffer(offer: PurchaseOfferUiModel?) {
        // postValue is asynchronous, so selectedOffer.value may still hold the old offer right
        // after this call.
        selectedOffer.postValue(offer)
    }

    fun openPlayStore() {
        _openPlayStoreEvent.postValue(Event())
    }

    /**
     * A Known result with no model clears hasActivation. The first non-trial model ends the
     * payment state and sets hasActivation. Trial activations and other result types change
     * nothing. hasActivation.value may lag behind a pending postValue.
     */
    fun handleSkillActivation(result: SkillActivationResult) {
        if (result is SkillActivationResult.Known) {
            if (result.skillActivationModel == null) {
                hasActivation.postValue(false)
                return
            }
            if (hasActivation.value != true && result.skillActivationModel?.type != SubscriptionType.TRIAL) {
                resetPaymentState()
                hasActivation.postValue(true)
            }
        }
    }

    /**
     * OK changes nothing here, because success is detected through the purchase list and the
     * activation stream. Codes not listed below, and a null value, match no branch and are
     * ignored.
     */
    fun handlePurchasesUpdate(messageCode: Optional<Int>) {
        when (messageCode.value) {
            BillingClient.BillingResponseCode.OK -> Unit

            //These end the payment flow without reporting
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR -> resetPaymentState()

            //These are reported as failures
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                // The response code is included in the logged message so each failure kind can be
                // told apart.
                Snitcher.getInstance()
                    .logException(IllegalStateException("Purchases update failed with code ${messageCode.value}"))
                errorOccurred.postValue(true)
            }
        }
    }

    fun applyOffers(offers: List<PurchaseOfferUiModel>) {
        // An offer whose offerId contains "discount-yearly" is preferred as the yearly plan.
        // Otherwise the first Yearly plan is used. first throws when no Yearly or Monthly plan
        // exists, including for an empty list. When called from loadOffers' success callback,
        // RxJava passes that exception to the subscription's error handler, which sets the error
        // state.
        val yearly = offers.firstOrNull { it.offerId?.contains("discount-yearly") == true }
            ?: offers.first { it.planType is PlanType.Yearly }
        yearlyOffer.postValue(yearly)
        monthlyOffer.postValue(offers.first { it.planType is PlanType.Monthly })
        // Keeps the user's current choice across reloads and defaults to the yearly plan, which
        // may be the discounted one.
        if (selectedOffer.value == null) {
            selectOffer(yearly)
        }
    }

    fun beginInitializing() {
        initializationOrPaymentInProgress.postValue(true)
    }

    fun endInitializing() {
        initializationOrPaymentInProgress.postValue(false)
    }

    /**
     * Clearing the resume flag stops a later onResume from showing progress again.
     */
    fun resetPaymentState() {
        startPaymentInProgressAfterResume = false
        endInitializing()
    }

    fun markPaymentInProgress() {
        startPaymentInProgressAfterResume = true
    }

    fun loadOffers() {
        // Clears any earlier error so a retry starts from a clean state.
        errorOccurred.postValue(false)
        offersDisposable?.let { disposable ->
            subscriptionDetailsRepository.getSubscriptionDetails()
                .flatMapObservable { wrapper ->
                    getAAOffersBasedOnSusi.fetchOffersBasedOnSusi(wrapper)
                        .flatMap { offers ->
                            when (offers.size) {
                                // The branch depends on how many offers the first lookup returned.
                                // With 0, the full offer set is fetched, including free trials.
                                // With 1, offers are fetched without free trials and the single
                                // offer is appended last. Example: 2 fetched plus 1 gives 3
                                // offers. With 2 or more, the list is used as is.
                                0 -> getAutoAssistOffersUseCase.fetchOffers(wrapper, skipFreeTrial = false)
                                1 -> getAutoAssistOffersUseCase
                                    .fetchOffers(wrapper, skipFreeTrial = true)
                                    .map { freshOffers -> freshOffers + offers }

                                else -> Observable.just(offers)
                            }
                        }
                        .map { offers -> Pair(wrapper, offers) }
                }
                .withLoadingFlagObservable(initializationOrPaymentInProgress)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { (wrapper, offers) ->
                    Pair(
                        wrapper,
                        offers.map { PurchaseOfferUiModel.create(it, stringRepository) }
                    )
                }
                .subscribe({ (wrapper, offers) ->
                    _onHoldStateDetected.postValue(wrapper.aaSubscriptionDetails.state == PurchaseStateEnum.ON_HOLD)
                    // Uses the same substring test as applyOffers, so the discount flag and the
                    // default yearly selection stay consistent.
                    val hasDiscountedOffer = offers.any { it.offerId?.contains("discount-yearly") == true }
                    // A free trial is only shown when no discounted offer exists
                    val hasFreeTrialEnabled = wrapper.aaSubscriptionDetails.freeTrialAvailable &&
                        offers.any { it.freeTrialCategory != FreeTrialTypeEnum.NONE } && !hasDiscountedOffer
                    // Example: a trial is available and a trial offer is present, but a discounted
                    // offer also exists, so this posts false.
                    freeTrialIsEnabled.postValue(hasFreeTrialEnabled)
                    discountOffered.postValue(hasDiscountedOffer)
                    // An empty list leaves offersExist at its previous value. applyOffers then
                    // throws, which routes to the error handler below.
                    if (offers.isNotEmpty()) {
                        offersExist.postValue(true)
                        errorOccurred.postValue(false)
                    }
                    applyOffers(offers)
                }, { e ->
                    Snitcher.getInstance().logError("Failed to get subscription offers.", e)
                    // Any failure in the chain, including one thrown from the success callback,
                    // hides the offers and marks the screen as failed.
                    offersExist.postValue(false)
                    errorOccurred.postValue(true)
                })
                .addTo(disposable)
        }
    }

}
