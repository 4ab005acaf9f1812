/*
 * Drives a subscription carousel screen that offers one free year, from loading offers to spotting
 * a finished purchase. Once the dispose bag exists, it subscribes to purchase-controller status,
 * billing response codes, the purchase list and an eligibility check, and feeds each into LiveData
 * fields that the screen observes. Offers come from subscription details joined with the free-year
 * offers and are mapped to UI models, and the first one is selected. A purchase starts through
 * startPurchaseFlow. Success is inferred later by comparing purchase lists, while onResume and the
 * billing codes drive the progress flag.
 */
package com.cynotor.billing.yearfree.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cynotor.R
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.data.repository.AutoAssistBillingCarouselUrlRepository
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractor
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.PurchaseStateEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationResult
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.autoassist.domain.usecase.GetYearFreeAutoAssistOffersUseCase
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.EventWithData
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.liveDataOnNext
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.common.util.withInitialValue

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AAYearFreeSubscriptionCarouselFragmentViewModel(
    private val stringRepository: StringRepository,
    private val purchaseController: PurchaseController,
    private val restoreActivationInteractor: RestoreActivationInteractor,
    private val billingManager: BillingManager,
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val selectedHomeRepository: SelectedHomeRepository,
    private val getYearFreeAutoAssistOffersUseCase: GetYearFreeAutoAssistOffersUseCase,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    private val canShowAAFreeYearStoreUseCase: CanShowAAFreeYearStoreUseCase,
    funnel: ConversionFunnel.AutoAssist?,
    autoAssistBillingCarouselUrlRepository: AutoAssistBillingCarouselUrlRepository
) : CarouselFragmentViewModel() {

    /**
     * Null until onDisposeBagCreated runs, so redeemSubscription does nothing before that.
     */
    private var redeemDisposable: CompositeDisposable? = null

    /**
     * Baseline purchase list that handlePurchases compares new emissions against; null until the
     * first emission.
     */
    private var initialPurchases: List<Purchase>? = null
    private var offersDisposable: CompositeDisposable? = null
    /**
     * Set by startPurchase and read once in onResume, so progress shows only after coming back
     * from the purchase flow.
     */
    private var startPaymentInProgressAfterResume = false
    /**
     * Set only in startPurchase and never reset here; until it is true, each purchase emission
     * just replaces the baseline.
     */
    var purchaseOfferHasStarted = false
        private set

    /**
     * True from startInitialization until endInitialization, either while redeeming or while
     * waiting for a started payment to resolve.
     */
    val initializationOrPaymentInProgress = MutableLiveData<Boolean>()
    val freeTrialIsEnabled = MutableLiveData<Boolean>()

    private val showCover = true

    var openEventTracked = false

    val selectedOffer = MutableLiveData<PurchaseOfferUiModel>()

    val yearlyOffer = MutableLiveData<PurchaseOfferUiModel>()

    /**
     * True only when both offers are present and share a planType; for example, if a non-yearly
     * offer is selected while yearlyOffer holds the yearly one, this is false until
     * reselectYearlyOffer runs.
     */
    val yearlyOfferSelected = CombinedLiveData<PurchaseOfferUiModel, PurchaseOfferUiModel, Boolean>(
        selectedOffer,
        yearlyOffer
    ) { offer1, offer2 ->
        if (offer1 != null && offer2 != null) {
            offer1.planType == offer2.planType
        } else {
            false
        }
    }

    val offersExist = MutableLiveData<Boolean>().withInitialValue(false)

    val startPurchaseFlow = MutableLiveData<ProductDetailsWrapper>()

    val subscriptionPurchased = MutableLiveData<EventWithData<Purchase?>>()

    private val _onHoldStateDetected = MutableLiveData<Boolean>()
    private val _openPlayStoreEvent = MutableLiveData<Event>()

    val onHoldStateDetected: LiveData<Boolean>
        get() = _onHoldStateDetected

    val openPlayStoreEvent: LiveData<Event>
        get() = _openPlayStoreEvent

    /**
     * Picks the title string by the selected home's partner; a missing home or any other partner
     * falls back to the last-resort label.
     */
    private fun planTypeTitle() = when (selectedHomeRepository.selectedHome?.partner) {
        PartnerEnum.TINK -> stringRepository.formatString(R.string.subscriptions_tink_titleLabel)
        PartnerEnum.AA_12M_WEBSHOP -> stringRepository.formatString(R.string.subscriptions_webshop_titleLabel)
        PartnerEnum.AA_12M_AMAZON -> stringRepository.formatString(R.string.subscriptions_amazon_titleLabel)
        else -> stringRepository.formatString(R.string.subscriptions_lastResort_titleLabel)
    }

    /**
     * Built once at construction from the funnel, so later changes to the funnel are not
     * reflected.
     */
    val webViewUrl: LiveData<String> = MutableLiveData(
        autoAssistBillingCarouselUrlRepository.buildCarouselUrl(
            funnel = funnel,
        )
    )

    /**
     * Evaluated once at construction; a later change of the selected home does not update this
     * title.
     */
    val planTypeBasedOnPartner: LiveData<String> = MutableLiveData<String>().apply { value = planTypeTitle() }

    /**
     * Clears both the resume flag and the visible progress, so a cancelled or failed purchase does
     * not leave a spinner after returning.
     */
    private fun resetPaymentInProgress() {
        startPaymentInProgressAfterResume = false
        endInitialization()
    }

    private fun markPaymentStarted() {
        startPaymentInProgressAfterResume = true
    }

    private fun startInitialization() {
        initializationOrPaymentInProgress.value = true
    }

    private fun endInitialization() {
        initializationOrPaymentInProgress.value = false
    }

    /**
     * Stores the first offer as the yearly reference and also selects it, which is what
     * reselectYearlyOffer restores later.
     */
    private fun selectFirstOffer(result: List<PurchaseOfferUiModel>) {
        result.first()
            .also {
                yearlyOffer.value = it
                selectOffer(it)
            }
    }

    private fun selectOffer(
        offer: PurchaseOfferUiModel,
    ) {
        selectedOffer.value = offer
    }

    /**
     * Results that are not Known are ignored; a Known result with a model ends payment progress
     * only the first time, and a Known result without one clears hasActivation.
     */
    private fun handleSkillActivation(skillActivationResult: SkillActivationResult) {
        if (skillActivationResult is SkillActivationResult.Known) {
            if (skillActivationResult.skillActivationModel != null) {
                // If activation exists and hasn't been seen before, mark in progress as done
                if (hasActivation.value != true) {
                    resetPaymentInProgress()
                    hasActivation.value = true
                }
            } else {
                hasActivation.value = false
            }
        }
    }

    /**
     * Codes not listed here fall through without any effect.
     */
    private fun handlePurchaseUpdate(messageCode: Optional<Int>) {
        when (messageCode.value) {
            BillingClient.BillingResponseCode.OK -> {
                // Do nothing since determining success is handled separately
            }

            // User-side or item-level outcomes only end the progress state, without flagging an
            // error.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR -> resetPaymentInProgress()

            // Service-level failures are logged and raise errorOccurred; the progress flag is left
            // as it is.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Snitcher.instance()
                    .logException(
                        IllegalStateException(
                            "Purchases update failed with code ${messageCode.value}"
                        )
                    )
                errorOccurred.value = true
            }
        }
    }

    /**
     * With a baseline of 2 purchases and a purchase started, an emission of 3 replaces the
     * baseline and emits the one with the greatest purchaseTime; an emission of 2 or fewer changes
     * nothing.
     */
    private fun handlePurchases(purchases: Optional<List<Purchase>>) {
        val new = purchases.value.orEmpty()
        // Compare purchase lists to determine if user has bought a subscription, since success
        // is not reported by just sending the purchase intent call
        val initial = initialPurchases
        if (initial == null || !purchaseOfferHasStarted) {
            initialPurchases = new
        } else if (new.size > initial.orEmpty().size) {
            initialPurchases = new
            val latest = new.maxByOrNull { purchase -> purchase.purchaseTime }
            subscriptionPurchased.value = EventWithData(latest)
        }
    }

    /**
     * A false value disables the free trial and logs the partner, since this screen is reached
     * only for the free-year case.
     */
    private fun handleFreeTrialAvailability(isAvailable: Boolean) {
        freeTrialIsEnabled.value = isAvailable
        if (!isAvailable) {
            Snitcher.instance()
                .logException(IllegalStateException("Reached YearFreeSubscriptionCarouselFragment while the partner is " + selectedHomeRepository.selectedHome?.partner))
        }
    }

    /**
     * Ignores its argument, so every emission it maps becomes true.
     */
    private fun errorToTrue(it: Throwable): Boolean = true

    /**
     * A non-empty list marks offers as present and clears any earlier error before the first offer
     * is selected.
     */
    private fun handleOffersLoaded(result: List<PurchaseOfferUiModel>) {
        if (result.isNotEmpty()) {
            offersExist.value = true
            errorOccurred.value = false
        } else {
            freeTrialIsEnabled.value = false
        }
        selectFirstOffer(result)
    }

    /**
     * Any failure in the offer chain disables both the offer list and the free trial and raises
     * errorOccurred.
     */
    private fun handleOffersError(e: Throwable) {
        Snitcher.instance().logError("Failed to get subscription offers.", e)
        offersExist.value = false
        errorOccurred.value = true
        freeTrialIsEnabled.value = false
    }

    /**
     * Pairs the same details wrapper with every offer list the use case emits, so one details
     * value can yield several pairs.
     */
    private fun fetchOffersForWrapper(wrapper: SubscriptionDetailsWrapper): Observable<Pair<SubscriptionDetailsWrapper, List<PurchaseOfferModel>>> =
        getYearFreeAutoAssistOffersUseCase.fetchOneYearFreeOffers()
            .map { offers -> wrapper to offers }

    /**
     * Runs after observeOn on the main thread, which is where it sets the on-hold flag as a side
     * effect before mapping the offers to UI models.
     */
    private fun mapOffersToUi(pair: Pair<SubscriptionDetailsWrapper, List<PurchaseOfferModel>>): List<PurchaseOfferUiModel> {
        val (wrapper, offers) = pair
        _onHoldStateDetected.value =
            wrapper.aaSubscriptionDetails.state == PurchaseStateEnum.ON_HOLD
        return offers.map { PurchaseOfferUiModel.create(it, stringRepository) }
    }

    fun openPlayStore() {
        _openPlayStoreEvent.value = Event()
    }

    /**
     * Progress shows from subscription until the chain finishes either way; success needs no
     * handling here, and errors go to the caller before being logged.
     */
    fun redeemSubscription(onError: (Throwable) -> Unit) {
        redeemDisposable?.let { disposable ->
            restoreActivationInteractor.restoreActivation(PurchaseCategoryEnum.SUBSCRIPTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { startInitialization() }
                .doFinally { endInitialization() }
                .subscribe(
                    {},
                    {
                        onError(it)
                        Snitcher.instance().logException(it)
                    }
                ).addTo(disposable)
        }
    }

    fun refreshHome() {
        refreshSelectedHomeUseCase.refreshSelectedHome()
    }

    fun reselectYearlyOffer() {
        yearlyOffer.value?.let { selectOffer(it) }
    }

    /**
     * If no offer is selected, both flags are still set but no purchase flow is emitted.
     */
    fun startPurchase() {
        // See onResume below
        purchaseOfferHasStarted = true
        markPaymentStarted()
        selectedOffer.value?.let { startPurchaseFlow.value = ProductDetailsWrapper(it.productDetails, it.offerToken) }
    }

    /**
     * offersDisposable must exist before loadSubscriptionOffers runs, because that method skips
     * loading when it is null; both child composites are added to disposeBag, so disposing it ends
     * their work too.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        CompositeDisposable().also {
            disposeBag.add(it)
            offersDisposable = it
        }
        loadSubscriptionOffers()
        purchaseController.observeInAppStatus()
            .liveDataOnNext(isLoading)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)
        // Every restore-progress emission is turned into true and pushed into errorOccurred.
        purchaseController.observeRestoreProgress()
            .map(::errorToTrue)
            .liveDataOnNext(errorOccurred)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)
        purchaseController.observeSubscriptionStatus()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleSkillActivation(it) },
                { Snitcher.instance().logException(it) }
            )
            .addTo(disposeBag)
        billingManager.observeResponseCode()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handlePurchaseUpdate(it) },
                { Snitcher.instance().logException(it) }
            )
            .addTo(disposeBag)
        // Each purchase-list emission goes through handlePurchases, which detects a new
        // subscription by list growth.
        billingPurchaseRepository.observePurchases()
            .subscribeOn(Schedulers.io())
            .subscribeObservable(::handlePurchases)
            .addTo(disposeBag)

        CompositeDisposable().also {
            disposeBag.add(it)
            redeemDisposable = it
        }
        // Whether the free year store can be shown decides if the free trial is enabled;
        // an error counts as not available.
        canShowAAFreeYearStoreUseCase.checkCanShow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Single.just(false))
            .subscribeSingle(::handleFreeTrialAvailability)
            .addTo(disposeBag)
    }

    /**
     * Fires only when this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (startPaymentInProgressAfterResume) {
            // If returning after the purchase flow was started, show progress while
            // waiting for the new purchase to arrive.
            startPaymentInProgressAfterResume = false
            startInitialization()
        }
    }

    /**
     * Clears the error first so a retry starts clean; the details Single is flattened into the
     * offer stream, and work runs on io while the results are handled on the main thread.
     */
    fun loadSubscriptionOffers() {
        errorOccurred.value = false
        offersDisposable?.let {
            subscriptionDetailsRepository.getSubscriptionDetails()
                .flatMapObservable(::fetchOffersForWrapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(::mapOffersToUi)
                .subscribe(
                    { result -> handleOffersLoaded(result) },
                    { e -> handleOffersError(e) }
                )
                .addTo(it)
        }
    }
}
