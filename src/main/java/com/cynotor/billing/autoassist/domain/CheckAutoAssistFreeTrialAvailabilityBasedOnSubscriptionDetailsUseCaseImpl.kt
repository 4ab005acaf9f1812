/*
 * Chooses the free-trial type from a single flag. When the AutoAssist subscription details report
 * a free trial, the answer is SEVEN_DAYS; otherwise it is NONE. No other field of the wrapper is
 * read.
 */
package com.cynotor.billing.autoassist.domain

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper

class CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl : CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {

    override fun checkFreeTrialAvailability(details: SubscriptionDetailsWrapper): FreeTrialTypeEnum {

        return if (details.aaSubscriptionDetails.freeTrialAvailable)
            FreeTrialTypeEnum.SEVEN_DAYS
        else {
            FreeTrialTypeEnum.NONE
        }
    }

}
