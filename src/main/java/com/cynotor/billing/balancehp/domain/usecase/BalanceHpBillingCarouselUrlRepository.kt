/*
 * Abstracts building the subscription-details page URL, optionally tagged with a funnel.
 */
package com.cynotor.billing.balancehp.domain.usecase

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel.BalanceHp

interface BalanceHpBillingCarouselUrlRepository {
    fun getSubscriptionDetailsUrl(funnel: BalanceHp?): String
}
