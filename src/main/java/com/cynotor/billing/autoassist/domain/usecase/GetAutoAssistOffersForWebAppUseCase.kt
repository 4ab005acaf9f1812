/*
 * Builds the auto-assist offer status payload for the web view. loadOffersStatus reads the
 * subscription details and selectOffersSource picks a stream of offer lists.
 * buildLoadStatusPayload turns the first non-empty list into prices, currencies and billing
 * periods. Any failure, or a stream that ends with only empty lists, becomes a success=false
 * payload from errorStatusPayload.
 */
package com.cynotor.billing.autoassist.domain.usecase

import com.cynotor.billing.autoassist.domain.model.BillingPeriodEnum
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.yearfree.domain.HasAAFreeYearPartnerUseCase
import com.cynotor.webview.domain.model.LoadAutoAssistOffersStatusPayload
import com.cynotor.webview.domain.model.SubscriptionForWebApp
import io.reactivex.Observable
import io.reactivex.Single

class GetAutoAssistOffersForWebAppUseCase(
    private val getAAOffersUseCase: GetAutoAssistOffersUseCase,
    private val getYearFreeAAOffersUseCase: GetYearFreeAutoAssistOffersUseCase,
    private val hasAAFreeYearPartnerUseCase: HasAAFreeYearPartnerUseCase,
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository,
    private val getAAOffersBasedOnSusi: GetAAOffersBasedOnSusi,
) {

    /**
     * Swaps in GetAutoAssistOffersUseCase.fetchOffers for any empty list from the preceding
     * source. Because this runs inside flatMap, each empty emission starts its own fetchOffers
     * subscription, which is merged into the output.
     */
    fun Observable<List<PurchaseOfferModel>>.flatMapOffers(wrapper: SubscriptionDetailsWrapper) =
        this.flatMap { offerList ->
            if (offerList.isEmpty()) {
                getAAOffersUseCase.fetchOffers(wrapper = wrapper)
            } else {
                Observable.just(offerList)
            }
        }

    /**
     * Branches are tried in order: susi offers win over the free-year partner, and plain offers
     * are used when neither applies. For example, a wrapper with susi offers never triggers a
     * hasFreeYearPartner call.
     */
    private fun selectOffersSource(wrapper: SubscriptionDetailsWrapper) =
        when {
            wrapper.aaSubscriptionDetails.offers.isNotEmpty() -> getAAOffersBasedOnSusi
                .fetchOffersBasedOnSusi(subscriptionDetailsWrapper = wrapper)
                .flatMapOffers(wrapper)

            hasAAFreeYearPartnerUseCase.hasFreeYearPartner() -> getYearFreeAAOffersUseCase.fetchOneYearFreeOffers()
                .flatMapOffers(wrapper)

            else -> getAAOffersUseCase.fetchOffers(wrapper)
        }

    private fun hasOffers(offers: List<PurchaseOfferModel>) = offers.isNotEmpty()

    private fun buildLoadStatusPayload(offers: List<PurchaseOfferModel>): LoadAutoAssistOffersStatusPayload {

        // True if any offer carries a trial category other than NONE. It would be false for an
        // empty list, but loadOffersStatus only passes non-empty ones.
        val hasFreeTrialOffer = offers
            .any { it.freeTrialCategory != FreeTrialTypeEnum.NONE }

        val formattedOffers = offers.map {
            // Price and currency both come from the first pricing phase. For example, 4990000
            // micros divided by MICROS_TO_NORMALIZATION_FACTOR gives 4.99. A missing phase,
            // currency or planType makes requireNotNull throw IllegalArgumentException, which
            // onErrorReturn in loadOffersStatus maps to the error payload.
            SubscriptionForWebApp(
                id = it.productDetails.productId,
                price = requireNotNull(
                    it.subscriptionOfferDetails
                        .pricingPhases
                        .pricingPhaseList
                        .firstOrNull()?.priceAmountMicros?.toDouble()
                ) / MICROS_TO_NORMALIZATION_FACTOR, // normalize the micro units
                currency = requireNotNull(
                    it.subscriptionOfferDetails
                        .pricingPhases
                        .pricingPhaseList
                        .firstOrNull()?.priceCurrencyCode
                ),
                billingPeriod = requireNotNull(it.planType?.billingPeriodToString()),
                freeTrialType = it.freeTrialCategory.toString()
            )
        }

        return LoadAutoAssistOffersStatusPayload(
            success = true,
            homeEligibleForFreeTrial = hasFreeTrialOffer,
            offers = formattedOffers
        )
    }

    /**
     * Every failure gives the same payload, whatever its cause: success false, with eligibility
     * and offers null.
     */
    private fun errorStatusPayload(throwable: Throwable): LoadAutoAssistOffersStatusPayload {
        return LoadAutoAssistOffersStatusPayload(
            success = false,
            homeEligibleForFreeTrial = null,
            offers = null
        )
    }

    fun BillingPeriodEnum.billingPeriodToString() =
        when (this) {
            BillingPeriodEnum.MONTHLY -> "monthly"
            BillingPeriodEnum.YEARLY -> "yearly"
        }

    fun loadOffersStatus(): Single<LoadAutoAssistOffersStatusPayload> {

        // Converted to an Observable so it can be flat-mapped into the offer streams, which may
        // emit many lists.
        val wrapperObservable = subscriptionDetailsRepository.getSubscriptionDetails().toObservable()
        val offersObservable = wrapperObservable.flatMap { wrapper ->
            selectOffersSource(wrapper)
        }

        // firstOrError disposes the upstream after the first non-empty list, so later
        // purchase-stream emissions produce no payload. A stream that completes with only empty
        // lists raises NoSuchElementException, which onErrorReturn maps to errorStatusPayload.
        return offersObservable
            .filter { hasOffers(it) }   // only the first non-empty result
            .firstOrError()         // single value, error if all were empty
            .map { buildLoadStatusPayload(it) }
            .onErrorReturn { errorStatusPayload(it) }
    }
}
