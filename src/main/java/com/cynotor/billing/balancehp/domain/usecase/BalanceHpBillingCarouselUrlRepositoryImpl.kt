/*
 * Builds the subscription-details page URL through the injected web view URL provider, adding a
 * funnel query parameter only when a funnel is given.
 */
package com.cynotor.billing.balancehp.domain.usecase

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel.BalanceHp
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class   BalanceHpBillingCarouselUrlRepositoryImpl(
    private val urlBuilder: TadoWebViewUrlProvider
) : BalanceHpBillingCarouselUrlRepository {
    /**
     * A null funnel takes the path-only build, so no funnel key is sent.
     */
    override fun getSubscriptionDetailsUrl(funnel: BalanceHp?): String =
        funnel?.let {
            urlBuilder.buildUrl(
                path = "balance/hp/subscription-details",
                mapOf("funnel" to it.queryValue())
            )
        } ?: urlBuilder.buildUrl(path = "balance/hp/subscription-details")
}
