/*
 * Maps the subscription details emitted by the supplied request to a free-trial type, without
 * fetching anything itself.
 */
package com.cynotor.billing.balancehp.domain.usecase

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import io.reactivex.Single

class CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl : CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {

    override fun checkFreeTrialAvailability(sendSubscriptionDetailsUseCase: () -> Single<SubscriptionDetailsWrapper>): Single<FreeTrialTypeEnum> =
        sendSubscriptionDetailsUseCase().map {
            // Availability is binary here: true yields THREE_MONTHS, false yields NONE.
            if (it.bhpSubscriptionDetails.freeTrialAvailable) FreeTrialTypeEnum.THREE_MONTHS else FreeTrialTypeEnum.NONE
        }
}
