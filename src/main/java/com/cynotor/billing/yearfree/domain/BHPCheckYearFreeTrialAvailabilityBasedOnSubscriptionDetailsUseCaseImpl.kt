/*
 * Maps BHP subscription details to a trial type: a one-year free trial when the details flag a
 * free trial as available, and no trial otherwise.
 */
package com.cynotor.billing.yearfree.domain

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper

class BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl : BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {

    override fun resolveFreeTrialType(subscriptionDetailsWrapper: SubscriptionDetailsWrapper): FreeTrialTypeEnum {
        return when {
            // Only the BHP details are read, so the AA details in the wrapper never change the
            // result.
            subscriptionDetailsWrapper.bhpSubscriptionDetails.freeTrialAvailable -> FreeTrialTypeEnum.ONE_YEAR
            else -> FreeTrialTypeEnum.NONE
        }
    }
}
