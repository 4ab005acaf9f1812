package com.cynotor.billing.yearfree.domain

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper

/**
 * This is synchronous: it works on details that are already loaded and returns no stream.
 */
interface BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {
    /**
     * Resolves the free trial type from the given subscription details.
     *
     * @param subscriptionDetailsWrapper The wrapper containing the subscription details.
     * @return The resolved FreeTrialTypeEnum.
     */
    fun resolveFreeTrialType(subscriptionDetailsWrapper: SubscriptionDetailsWrapper): FreeTrialTypeEnum
}
