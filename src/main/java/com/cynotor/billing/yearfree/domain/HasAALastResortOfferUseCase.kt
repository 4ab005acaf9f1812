/*
 * Fetches subscription details and reports whether the AA details list an offer whose name equals
 * AA_ONE_YEAR_FREE_LAST_RESORT_OFFER.
 */
package com.cynotor.billing.yearfree.domain

import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.data.BillingConstants.AA_ONE_YEAR_FREE_LAST_RESORT_OFFER

import io.reactivex.Single

class HasAALastResortOfferUseCase(
    private val subscriptionDetailsRepository: SubscriptionDetailsRepository
) {

    private fun hasLastResortOffer(wrapper: SubscriptionDetailsWrapper): Boolean {
        // The match is exact and case-sensitive; an empty offers list gives false.
        return wrapper.aaSubscriptionDetails.offers.any {
            it.offerName == AA_ONE_YEAR_FREE_LAST_RESORT_OFFER
        }
    }

    fun fetchHasLastResortOffer(): Single<Boolean> {
        // Repository errors pass through map untouched, so callers see a failed Single rather than
        // false.
        return subscriptionDetailsRepository
            .getSubscriptionDetails()
            .map { wrapper ->
                hasLastResortOffer(wrapper)
            }
    }
}
