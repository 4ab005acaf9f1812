/*
 * Contract that turns a caller-supplied subscription-details request into a free-trial type; the
 * caller decides how details are fetched.
 */
package com.cynotor.billing.balancehp.domain.usecase

import com.cynotor.billing.autoassist.domain.model.FreeTrialTypeEnum
import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import io.reactivex.Single

interface CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase {
    fun checkFreeTrialAvailability(sendSubscriptionDetailsUseCase: () -> Single<SubscriptionDetailsWrapper>): Single<FreeTrialTypeEnum>
}
