/*
 * Declares the check that maps subscription details to a free-trial type.
 */
package com.cynotor.billing.autoassist.domain

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper

interface CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {

    fun checkFreeTrialAvailability(details: SubscriptionDetailsWrapper): FreeTrialTypeEnum
}
