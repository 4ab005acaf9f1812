/*
 * Contract for loading subscription details as a Single that emits one SubscriptionDetailsWrapper
 * or an error.
 */
package com.cynotor.billing.common.domain.repository

import com.cynotor.billing.autoassist.domain.model.SubscriptionDetailsWrapper
import io.reactivex.Single

interface SubscriptionDetailsRepository {
    fun getSubscriptionDetails(): Single<SubscriptionDetailsWrapper>
}
