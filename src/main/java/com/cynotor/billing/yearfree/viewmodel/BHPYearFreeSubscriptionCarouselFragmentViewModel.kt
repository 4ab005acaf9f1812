/*
 * Backs a subscription carousel screen: it loads purchase offers, keeps only those whose
 * free-trial category matches the type resolved from current subscription details, and exposes the
 * first as the yearly offer and default selection. onDisposeBagCreated must run before loadOffers
 * or redeemSubscription does anything, since it creates the two disposables they require. Streams
 * from the purchase controller, billing manager and purchase repository feed handlers that write
 * shared LiveData flags such as errorOccurred, hasActivation and
 * initializationOrPaymentInProgress. startPurchase arms a pending flag that onResume turns into a
 * visible progress state; billing cancellations and new activations clear it again.
 */
package com.cynotor.billing.yearfree.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cynotor.R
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
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.common.ui.model.PurchaseOfferUiModel
import com.cynotor.billing.common.ui.viewmodel.CarouselFragmentViewModel
import com.cynotor.billing.yearfree.domain.BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.common.domain.model.Event
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.flattenOptionalValues
import com.cynotor.common.domain.model.home.PartnerEnum
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.CombinedLiveData
import com.cynotor.common.util.liveDataOnNext
import com.cynotor.common.util.withInitialValue
import com.cynotor.common.util.subscribeAndLog
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.withLoadingFlagSingle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class BHPYearFreeSubscriptionCarouselFragmentViewModel(
    private val stringRepository: StringRepository,
    private val purchaseController: PurchaseController,
    private val restoreActivationInteractor: RestoreActivationInteractor,
    private val billingManager: BillingManager,
    private val billingPurchaseRepository: BillingPurchaseRepository,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    private val checkFreeTrialAvailability: BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase,
    private val refreshSelectedHomeUseCase: RefreshSelectedHomeUseCase,
    private val selectedHomeRepository: SelectedHomeRepository,
    funnel: ConversionFunnel.BalanceHp?,
    balanceHpBillingCarouselUrlRepository: BalanceHpBillingCarouselUrlRepository
) : CarouselFragmentViewModel() {

    var openEventTracked: Boolean = false

    /**
     * Set true by showPaymentInProgress, false by hideInitializationInProgress, and also handed to
     * withLoadingFlagSingle while subscription details are fetched.
     */
    val initializationOrPaymentInProgress = MutableLiveData<Boolean>()

    /**
     * Written in filterOffersByFreeTrialType: true only when the resolved free-trial type is
     * ONE_YEAR.
     */
    val freeTrialIsEnabled = MutableLiveData<Boolean>()

    private val showCover = true

    private val selectedOffer = MutableLiveData<PurchaseOfferUiModel?>()

    val yearlyOffer = MutableLiveData<PurchaseOfferUiModel>()

    /**
     * Combines the current selection and the yearly offer through areSameOffer, so it is false
     * whenever either one is null.
     */
    val yearlyOfferSelected = CombinedLiveData(
        selectedOffer,
        yearlyOffer,
        ::areSameOffer
    )

    /**
     * Starts false, becomes true on the first non-empty offer list and false on a load error; an
     * empty list leaves it unchanged.
     */
    val offersExist = MutableLiveData<Boolean>().withInitialValue(false)

    /**
     * Emits product details and offer token only when startPurchase finds a selected offer.
     */
    val startPurchaseFlow = MutableLiveData<ProductDetailsWrapper>()

    private val _onHoldStateDetected = MutableLiveData<Boolean>()
    val onHoldStateDetected: LiveData<Boolean>
        get() = _onHoldStateDetected

    private val _openPlayStoreEvent = MutableLiveData<Event>()
    val openPlayStoreEvent: LiveData<Event>
        get() = _openPlayStoreEvent

    private val _subscriptionAlreadyActive = MutableLiveData<Boolean>()
    val subscriptionAlreadyActive: LiveData<Boolean>
        get() = _subscriptionAlreadyActive

    /**
     * Null until onDisposeBagCreated, then owned by the dispose bag, so disposing the bag also
     * stops any offer loading.
     */
    private var offersDisposable: CompositeDisposable? = null

    private var redeemDisposable: CompositeDisposable? = null

    /**
     * Snapshot of known purchases; see updateInitialPurchases for when it is replaced.
     */
    private var initialPurchases: List<Purchase>? = null

    /**
     * Set by startPurchase; nothing in this class sets it back to false.
     */
    private var purchaseOfferHasStarted = false

    /**
     * Pending request to show payment progress on the next resume, armed by startPurchase and
     * cleared by resume or resetPaymentInProgress.
     */
    private var startPaymentInProgressAfterResume: Boolean = false

    val webViewUrl: LiveData<String> = MutableLiveData(
        balanceHpBillingCarouselUrlRepository.getSubscriptionDetailsUrl(funnel)
    )

    /**
     * Resolved once at construction from the selected home; for a PANASONIC partner it holds the
     * formatted title, otherwise an empty string.
     */
    val planTypeBasedOnPartner: LiveData<String> = MutableLiveData<String>().apply {
        value = if (selectedHomeRepository.selectedHome?.partner == PartnerEnum.PANASONIC) {
            stringRepository.formatString(R.string.subscriptions_panasonic_titleLabel)
        } else {
            ""
        }
    }

    /**
     * The offers disposable is created and registered before loadOffers runs, because loadOffers
     * skips all work while offersDisposable is null.
     */
    override fun onDisposeBagCreated(disposeBag: CompositeDisposable) {
        CompositeDisposable().also {
            disposeBag.add(it)
            offersDisposable = it
            loadOffers()
        }

        // Each in-app status emission is pushed into isLoading.
        purchaseController
            .observeInAppStatus()
            .liveDataOnNext(isLoading)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        // Every restore-progress emission is mapped to true and pushed into errorOccurred,
        // whatever its content.
        purchaseController
            .observeRestoreProgress()
            .map { true }
            .liveDataOnNext(errorOccurred)
            .subscribeOn(Schedulers.io())
            .subscribeAndLog()
            .addTo(disposeBag)

        // Redeem results drive hasActivation through handleSkillActivationResult; failures are
        // only logged.
        purchaseController
            .observeRedeemResult()
            .subscribeOn(Schedulers.io())
            .subscribe(
                ::handleSkillActivationResult,
                { Snitcher.instance().logException(it) }
            )
            .addTo(disposeBag)

        // Billing response codes decide between clearing progress and flagging an error in
        // handlePurchasesUpdate.
        billingManager
            .observeResponseCode()
            .subscribeOn(Schedulers.io())
            .subscribe(
                ::handlePurchasesUpdate, { Snitcher.instance().logException(it) }
            )
            .addTo(disposeBag)

        billingPurchaseRepository
            .observePurchases()
            .subscribeOn(Schedulers.io())
            .subscribeObservable(::updateInitialPurchases)
            .addTo(disposeBag)

        // Created last, so redeemSubscription does nothing until this callback has run.
        CompositeDisposable().also {
            disposeBag.add(it)
            redeemDisposable = it
        }
    }

    private fun toUiModels(offerList: List<PurchaseOfferModel>) =
        offerList.map { offer -> offer.let { PurchaseOfferUiModel.create(it, stringRepository) } }

    /**
     * For each offer list, subscription details are fetched once, the on-hold state is published,
     * the free-trial type is resolved from the details, and the list is filtered down to that
     * type.
     */
    private fun combineWithSubscriptionDetails(
        offersList: List<PurchaseOfferUiModel>
    ): Observable<List<PurchaseOfferUiModel>> =
        subscriptionDetailsRepository
            .getSubscriptionDetails()
            .withLoadingFlagSingle(initializationOrPaymentInProgress)
            .doOnSuccess {
                _onHoldStateDetected.value = it.bhpSubscriptionDetails.state == PurchaseStateEnum.ON_HOLD
            }
            .map(checkFreeTrialAvailability::resolveFreeTrialType)
            .map { filterOffersByFreeTrialType(offersList, it) }
            .toObservable()

    private fun filterOffersByFreeTrialType(
        offers: List<PurchaseOfferUiModel>,
        freeTrialType: FreeTrialTypeEnum
    ): List<PurchaseOfferUiModel> {
        freeTrialIsEnabled.value = freeTrialType == FreeTrialTypeEnum.ONE_YEAR

        // Example: categories ONE_YEAR, ONE_YEAR and any other value with resolved type ONE_YEAR
        // keep two offers, and the first becomes the yearly offer.
        return offers.filter { it.freeTrialCategory == freeTrialType }
    }

    private fun selectOffer(offer: PurchaseOfferUiModel?) {
        selectedOffer.value = offer
    }

    /**
     * An empty list sets both yearlyOffer and the selection to null, which makes
     * yearlyOfferSelected false.
     */
    private fun selectDefaultOffer(offers: List<PurchaseOfferUiModel>) {
        offers.firstOrNull().let {
            yearlyOffer.value = it
            selectOffer(it)
        }
    }

    /**
     * A Known result with no model clears hasActivation; a model only triggers work the first
     * time, resetting payment progress before marking activation, so repeated results are ignored.
     */
    private fun handleSkillActivationResult(result: SkillActivationResult) {
        when (result) {
            is SkillActivationResult.Known -> {
                if (result.skillActivationModel == null) {
                    hasActivation.value = false
                } else if (hasActivation.value != true) {
                    resetPaymentInProgress()
                    hasActivation.value = true
                }
            }
            SkillActivationResult.Unknown -> Unit
        }
    }

    private fun handlePurchasesUpdate(messageCode: Optional<Int>) {
        // Codes the user causes or the store reports for an item only clear progress; service or
        // configuration failures are logged and raise errorOccurred; OK, a null value and unlisted
        // codes are ignored.
        when (messageCode.value) {
            BillingClient.BillingResponseCode.OK -> Unit

            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> resetPaymentInProgress()

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Snitcher.instance().logException(
                    IllegalStateException("Purchases update failed with code ${messageCode.value}")
                )
                errorOccurred.value = true
            }

            else -> Unit
        }
    }

    // Once a purchase has started, only a larger purchase list replaces the initial one.
    private fun updateInitialPurchases(optional: Optional<List<Purchase>>) {
        val purchases = optional.value ?: emptyList()

        if (initialPurchases == null || !purchaseOfferHasStarted) {
            initialPurchases = purchases
        } else if (purchases.size > initialPurchases?.size ?: 0) {
            initialPurchases = purchases
        }
    }

    /**
     * The flag is cleared before showing progress, so one startPurchase shows progress on one
     * resume only.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (startPaymentInProgressAfterResume) {
            startPaymentInProgressAfterResume = false
            showPaymentInProgress()
        }
    }

    fun openPlayStore() {
        _openPlayStoreEvent.value = Event()
    }

    /**
     * Progress is shown when the restore subscribes and hidden on completion; errors go to the
     * caller's onError first and are then logged.
     */
    fun redeemSubscription(onError: (Throwable) -> Unit) {
        redeemDisposable?.let { disposable ->
            restoreActivationInteractor
                .restoreActivation(PurchaseCategoryEnum.SUBSCRIPTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showPaymentInProgress() }
                .doOnComplete { hideInitializationInProgress() }
                .subscribe(
                    {},
                    {
                        onError(it)
                        Snitcher.instance().logException(it)
                    }
                )
                .addTo(disposable)
        }
    }

    fun refreshHome() {
        refreshSelectedHomeUseCase.refreshSelectedHome()
    }

    /**
     * Clears the error flag, then turns each non-empty loading emission into UI models, combines
     * them with subscription details on the IO scheduler and delivers the filtered list on the
     * main thread.
     */
    fun loadOffers() {
        errorOccurred.value = false
        offersDisposable?.let { disposable ->
            purchaseController
                .observeLoading()
                .flattenOptionalValues()
                .map(::toUiModels)
                .observeOn(Schedulers.io())
                .flatMap(::combineWithSubscriptionDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An empty result does not touch the flags but still reaches
                        // selectDefaultOffer, which clears the selection.
                        if (it.isNotEmpty()) {
                            offersExist.value = true
                            errorOccurred.value = false
                        }
                        selectDefaultOffer(it)
                    },
                    {
                        Snitcher.instance().logException("Failed to get subscription offers.", it)
                        offersExist.value = false
                        errorOccurred.value = true
                    }
                )
                .addTo(disposable)
        }
    }

    /**
     * The started flag and the pending resume flag are set even when no offer is selected, in
     * which case no purchase flow is emitted.
     */
    fun startPurchase() {
        purchaseOfferHasStarted = true
        markPaymentInProgressAfterResume()
        selectedOffer.value?.let { offer ->
            startPurchaseFlow.value = ProductDetailsWrapper(offer.productDetails, offer.offerToken)
        }
    }

    /**
     * Restores the yearly offer as the selection; does nothing when no yearly offer was loaded.
     */
    fun reselectYearlyOffer() {
        yearlyOffer.value?.let {
            selectOffer(it)
        }
    }

    /**
     * Clearing the pending flag stops a later onResume from showing progress again after the
     * purchase ended.
     */
    private fun resetPaymentInProgress() {
        startPaymentInProgressAfterResume = false
        hideInitializationInProgress()
    }

    private fun markPaymentInProgressAfterResume() {
        startPaymentInProgressAfterResume = true
    }

    private fun showPaymentInProgress() {
        initializationOrPaymentInProgress.value = true
    }

    private fun hideInitializationInProgress() {
        initializationOrPaymentInProgress.value = false
    }

    /**
     * Only planType is compared, so two offers with the same plan type but different tokens count
     * as the same offer.
     */
    private fun areSameOffer(a: PurchaseOfferUiModel?, b: PurchaseOfferUiModel?): Boolean {
        if (a == null || b == null) return false
        return a.planType == b.planType
    }
}
