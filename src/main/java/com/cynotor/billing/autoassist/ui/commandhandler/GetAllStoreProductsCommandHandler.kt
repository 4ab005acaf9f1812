/*
 * Combines two sources: the Play billing client is asked for the details of every category that
 * lists product ids, and the purchase history is cut down to the product ids of ACTIVE
 * activations. Once both have emitted, the locally held purchases are read and each ProductDetails
 * becomes a StoreProduct with purchased and active flags. The work is subscribed on the io
 * scheduler, and a failure in either source becomes success=false with no products.
 */
package com.cynotor.billing.autoassist.ui.commandhandler

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.PurchaseCategoryEnum
import com.cynotor.billing.autoassist.domain.model.SkillActivationStateEnum
import com.cynotor.billing.autoassist.domain.model.toProductType
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Answers the web app's `getAllStoreProducts` with every product the Play Store sells the app,
 * each marked with whether this Play account bought it and whether the backend shows its skill
 * active for the home.
 */
internal class GetAllStoreProductsCommandHandler(
    private val purchaseController: PurchaseController,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
    private val billingManager: BillingManager,
    private val billingPurchaseRepository: BillingPurchaseRepository,
) : WebAppCommandHandler<Unit, GetAllStoreProductsCommandHandler.StoreProductsPayload>(
    bindWebAppMessageUseCase,
    "getAllStoreProducts",
    Unit::class.java,
) {

    private val logger = Snitcher.builder()
    private val tag = "GetAllStoreProductsCommandHandler"

    /**
     * The real work is in toSingle; reaching this synchronous path is logged as an exception and
     * answered with success=false.
     */
    override fun handle(payload: Unit): StoreProductsPayload {
        logger.logException(IllegalStateException("Async handler [getAllStoreProducts] called synchronously."))
        return StoreProductsPayload(success = false, products = emptyList())
    }

    /**
     * Categories with no ids are filtered out, so IN_APP (empty list) is never queried and only
     * SUBSCRIPTION reaches the billing client. Merge plus toList gives one list per category, and
     * flatten joins them. History values are flattened across all keys, and only ACTIVE
     * activations with a non-null productId are kept. Purchased ids come from getFirstPurchase's
     * value at the moment both sources are ready; a null value counts as no purchases.
     */
    override fun toSingle(payload: Unit): Single<StoreProductsPayload> =
        Single.zip(
            Single.merge(PurchaseCategoryEnum.values().filter { it.productIds.isNotEmpty() }.map(::queryProducts))
                .toList()
                .map { it.flatten() },
            purchaseController.fetchPurchaseHistory()
                .map { activations ->
                    activations.values.flatten()
                        .filter { it.status == SkillActivationStateEnum.ACTIVE }
                        .mapNotNull { it.productId }
                        .toSet()
                },
        ) { productDetails, activeProductIds ->
            val purchasedProductIds = billingPurchaseRepository.getFirstPurchase().value
                .orEmpty()
                .flatMap { it.products }
                .toSet()
            StoreProductsPayload(
                success = true,
                products = productDetails.map { details ->
                    details.toStoreProduct(
                        purchased = details.productId in purchasedProductIds,
                        active = details.productId in activeProductIds,
                    )
                }
            )
        }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // Errors from either source, including a failed product query, end here, so the
                // web app gets a failure payload instead of an error.
                logger.logError(tag, "Couldn't load the store products", it)
                StoreProductsPayload(success = false, products = emptyList())
            }

    /**
     * Turns the callback query into a Single: OK emits the details, any other code fails with the
     * code and debug message. tryOnError drops the error if the Single is already disposed instead
     * of passing it to the global handler.
     */
    private fun queryProducts(category: PurchaseCategoryEnum): Single<List<ProductDetails>> =
        Single.create { emitter ->
            billingManager.queryProductDetails(category.toProductType(), category.productIds.toSet()) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(details)
                } else {
                    emitter.tryOnError(
                        IllegalStateException("Product details query failed: ${result.responseCode} ${result.debugMessage}")
                    )
                }
            }
        }

    /**
     * A subscription gets one price per offer, taken from the offer's last pricing phase, so an
     * earlier trial phase is skipped: phases [free 7 days, 4.99 monthly] give 4.99 monthly.
     * Without subscription offers the one-time offer is used, and with neither, prices is empty.
     */
    private fun ProductDetails.toStoreProduct(purchased: Boolean, active: Boolean) = StoreProduct(
        productId = productId,
        productType = productType,
        name = name,
        description = description,
        prices = subscriptionOfferDetails?.map { offer ->
            val phase = offer.pricingPhases.pricingPhaseList.last()
            StoreProductPrice(
                basePlanId = offer.basePlanId,
                offerId = offer.offerId,
                formattedPrice = phase.formattedPrice,
                priceAmountMicros = phase.priceAmountMicros,
                currencyCode = phase.priceCurrencyCode,
                billingPeriod = phase.billingPeriod,
            )
        } ?: listOfNotNull(oneTimePurchaseOfferDetails?.let { offer ->
            StoreProductPrice(
                basePlanId = null,
                offerId = null,
                formattedPrice = offer.formattedPrice,
                priceAmountMicros = offer.priceAmountMicros,
                currencyCode = offer.priceCurrencyCode,
                billingPeriod = null,
            )
        }),
        purchased = purchased,
        active = active,
    )

    /**
     * Every failure payload built here carries an empty products list.
     */
    data class StoreProductsPayload(
        val success: Boolean,
        val products: List<StoreProduct>,
    )

    data class StoreProduct(
        val productId: String,
        val productType: String,
        val name: String,
        val description: String,
        val prices: List<StoreProductPrice>,
        val purchased: Boolean,
        val active: Boolean,
    )

    data class StoreProductPrice(
        val basePlanId: String?,
        val offerId: String?,
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val currencyCode: String,
        val billingPeriod: String?,
    )
}
