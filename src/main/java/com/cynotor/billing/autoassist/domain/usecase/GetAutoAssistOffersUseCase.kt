/*
 * Picks, from each offer list emitted by purchaseController.observeErrors(), the offers whose
 * free-trial category fits the subscription details. fetchOffers moves the work onto the io
 * scheduler. filterOffersByFreeTrial asks checkFreeTrialAvailability again on every emission, so
 * each new list is judged against a fresh trial type.
 */
package com.cynotor.billing.autoassist.domain.usecase

import com.cynotor.billing.autoassist.domain.CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.PurchaseOfferModel
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.common.domain.model.flattenOptionalOrDefault
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetAutoAssistOffersUseCase(
    private val purchaseController: PurchaseController,
    private val checkFreeTrialAvailability: CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase,
) {

    fun fetchOffers(
        wrapper: SubscriptionDetailsWrapper,
        skipFreeTrial: Boolean = false,
    ): Observable<List<PurchaseOfferModel>> {

        return purchaseController.observeErrors()
            .flattenOptionalOrDefault()
            .observeOn(Schedulers.io())
            .map { offersList -> filterOffersByFreeTrial(skipFreeTrial, wrapper, offersList) }
    }

    private fun filterOffersByFreeTrial(
        skipFreeTrial: Boolean,
        wrapper: SubscriptionDetailsWrapper,
        offersList: List<PurchaseOfferModel>,
    ): List<PurchaseOfferModel> {

        val freeTrialType = if (skipFreeTrial) {
            FreeTrialTypeEnum.NONE
        } else {
            checkFreeTrialAvailability.checkFreeTrialAvailability(wrapper)
        }

        val offersListWithFreeTrial = offersList.filter { it.freeTrialCategory == freeTrialType }

        // Falls back to the no-trial offers when none carry the expected category. For example, if
        // the check returns a trial type no offer has, the NONE offers are returned. With
        // skipFreeTrial true, both filters select the same NONE set.
        return if (offersListWithFreeTrial.isEmpty()) {
            offersList.filter { it.freeTrialCategory == FreeTrialTypeEnum.NONE }
        } else {
            offersListWithFreeTrial
        }
    }
}
