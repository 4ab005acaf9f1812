/*
 * Handles the startSubscription web command. It finds the store offer whose product, plan and
 * offer ids match the payload, launches the purchase flow on the web view's activity, then waits
 * for billing updates and the upload of the bought purchases. When the flow ends, it reports
 * onSubscriptionClosed to the web app. handle starts two chains together: the offer lookup,
 * tracked in availableSubscriptionDisposable, and the purchase-update observer, tracked in
 * purchaseResponseDisposable. A successful update registers an upload listener. notifyClosed
 * removes that listener and clears the purchase observer, so the first outcome that reaches it
 * ends the flow.
 */
package com.cynotor.billing.autoassist.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.OnPurchaseUpdatedData
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesService
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesServiceListener
import com.cynotor.billing.common.domain.BillingRouter
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.common.domain.model.flattenOptionalOrDefault
import com.cynotor.common.rx.ReusableCompositeDisposable
import com.cynotor.common.rx.addTo
import com.cynotor.common.util.findActivity
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

internal class StartSubscriptionCommandHandler(
    private val purchaseController: PurchaseController,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    private val billingManager: BillingManager,
    private val billingRouter: BillingRouter,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val weakWebView: WeakReference<TadoWebView>,
    private val uploadStorePurchasesService: UploadStorePurchasesService,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponse<StartSubscriptionCommandHandler.StartSubscriptionPayload>(
    bindWebAppMessageUseCase,
    "startSubscription",
    StartSubscriptionPayload::class.java
) {

    /**
     * The most recently added upload listener, kept so notifyClosed can unregister it from the
     * upload service.
     */
    private var uploadListener: UploadStorePurchasesServiceListener? = null

    /**
     * The offer lookup subscription; it is cleared by both lookup callbacks once the lookup has
     * produced a result or an error.
     */
    private val availableSubscriptionDisposable = ReusableCompositeDisposable()
    /**
     * The purchase-update subscription; only notifyClosed clears it, so it keeps listening through
     * OK results until a closing outcome arrives.
     */
    private val purchaseResponseDisposable = ReusableCompositeDisposable()

    private val logger = Snitcher.builder()
    private val tag = "StartSubscriptionCommandHandler"

    override fun handle(payload: StartSubscriptionPayload) {
        // Both chains start here. The purchase observer is active for the whole flow, so results
        // from the purchase flow launched by the lookup can be caught.
        loadAvailableProducts(payload)
        observePurchaseResponses()
    }

    /**
     * The filter drops offer lists without a match and take(1) keeps the first list that has one,
     * so the map step always finds an offer. For example, a payload of product "p", plan "monthly"
     * and null offerId passes only a list containing that product's monthly plan with a null
     * offerId.
     */
    private fun loadAvailableProducts(offerIdentifier: StartSubscriptionPayload) {
        subscriptionDetailsRepository
            .getSubscriptionDetails()
            .flatMapObservable { it.toOfferObservable() }
            .filter { offersList -> offersList.hasMatchingOffer(offerIdentifier) }
            .take(1)
            .map { sameIdOffersList -> sameIdOffersList.findMatchingProductDetails(offerIdentifier) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productDetailsWrapper ->
                    availableSubscriptionDisposable.clear()
                    // If the web view has been collected, or its context does not resolve to an
                    // activity, no purchase flow starts and no message is sent from this branch.
                    weakWebView.get()?.context?.findActivity()?.let { activity ->
                        billingRouter.launchPurchaseFlow(
                            activity,
                            productDetailsWrapper
                        )
                    }
                },
                {
                    // A lookup error closes the flow with success false and no failure code;
                    // notifyClosed also stops the purchase observer.
                    availableSubscriptionDisposable.clear()
                    logger.logException(tag, it)
                    notifyClosed(false)
                }
            )
            .addTo(availableSubscriptionDisposable)
    }

    private fun observePurchaseResponses() = billingManager
        .observePurchaseUpdates()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { onPurchaseUpdatedData ->
                when {
                    // An OK result with purchases does not close yet; closing waits for the upload
                    // service to report one of these purchases.
                    onPurchaseUpdatedData.resultCode == BillingClient.BillingResponseCode.OK && onPurchaseUpdatedData.purchases.isNotEmpty() -> {
                        logger.log(tag, "Purchase successful")
                        observePurchaseUpload(onPurchaseUpdatedData.purchases)
                    }

                    // Only the listed codes close the flow, with the code passed as failureReason.
                    // Any other code, or OK with an empty purchase list, matches no branch and
                    // leaves the observer waiting.
                    onPurchaseUpdatedData.resultCode in listOf(
                        BillingClient.BillingResponseCode.ERROR,
                        BillingClient.BillingResponseCode.USER_CANCELED,
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                    ) -> {
                        logger.log(
                            tag,
                            "Purchase failed with code ${onPurchaseUpdatedData.resultCode}"
                        )
                        notifyClosed(false, onPurchaseUpdatedData.resultCode)
                    }
                }
            },
            {
                // An error in the update stream closes the flow with success false and a null
                // failure code.
                logger.logException(tag, it)
                notifyClosed(false)
            }
        )
        .addTo(purchaseResponseDisposable)

    private fun observePurchaseUpload(purchases: List<Purchase>) {
        // The listener compares purchase tokens, so upload reports for purchases outside this
        // update are ignored. It is stored in uploadListener before being added, which lets
        // notifyClosed remove it.
        object : UploadStorePurchasesServiceListener {
            override fun onPurchaseSucceeded(purchase: Purchase) {
                purchases.find { it.purchaseToken == purchase.purchaseToken }
                    ?.let {
                        logger.log(tag, "Purchase upload successful")
                        // The first matching upload success closes the flow with success true and
                        // no failure code.
                        notifyClosed(true)
                    }
            }

            override fun onPurchaseFailed(purchase: Purchase, throwable: Throwable) {
                purchases.find { it.purchaseToken == purchase.purchaseToken }
                    ?.let {
                        logger.logException(tag, throwable)
                        // A matching upload failure closes the flow with success false;
                        // failureReason stays null because there is no billing code here.
                        notifyClosed(false)
                    }
            }
        }
            .also { uploadListener = it }
            .let(uploadStorePurchasesService::addListener)
    }

    /**
     * Unregisters the upload listener and stops purchase updates before messaging, so later
     * billing or upload events cannot send another close message through these paths.
     */
    private fun notifyClosed(success: Boolean, resultCode: Int? = null) {
        uploadListener?.let(uploadStorePurchasesService::removeListener)
        purchaseResponseDisposable.clear()
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "onSubscriptionClosed",
            payload = OnSubscriptionClosedPayload(success = success, failureReason = resultCode),
        )
    }

    /**
     * Offer lists come from purchaseController's restore result, flattened by
     * flattenOptionalOrDefault, rather than from the details wrapper itself.
     */
    private fun SubscriptionDetailsWrapper.toOfferObservable(): Observable<out List<PurchaseOfferModel>> =
        purchaseController
            .observeRestoreResult()
            .flattenOptionalOrDefault()

    private fun List<PurchaseOfferModel>.hasMatchingOffer(offerIdentifier: StartSubscriptionPayload): Boolean =
        any { it.isMatchingOffer(offerIdentifier) }

    private fun List<PurchaseOfferModel>.findMatchingProductDetails(offerIdentifier: StartSubscriptionPayload): ProductDetailsWrapper {
        // The non-null assertion relies on the earlier filter, which lets through only lists in
        // which isMatchingOffer holds for at least one offer.
        val matchedPurchaseOfferModel = find { it.isMatchingOffer(offerIdentifier) }!!
        return ProductDetailsWrapper(
            matchedPurchaseOfferModel.productDetails,
            matchedPurchaseOfferModel.subscriptionOfferDetails.offerToken,
        )
    }

    /**
     * All three ids must be equal. A null offerId matches only when offerId is also null.
     */
    private fun PurchaseOfferModel.isMatchingOffer(offerIdentifier: StartSubscriptionPayload): Boolean =
        productDetails.productId == offerIdentifier.productId &&
                subscriptionOfferDetails.basePlanId == offerIdentifier.planId &&
                subscriptionOfferDetails.offerId == offerIdentifier.offerId

    /**
     * The web app's ids, each compared by isMatchingOffer with the store offer's productId,
     * basePlanId and offerId.
     */
    data class StartSubscriptionPayload(
        val productId: String,
        val planId: String,
        val offerId: String?,
    )

    /**
     * failureReason carries a billing response code only for the listed failure codes. It is null
     * for success, lookup errors, stream errors and upload failures.
     */
    data class OnSubscriptionClosedPayload(
        val success: Boolean,
        val failureReason: Int?,
    )
}
