/*
 * Implements BillingRouter by delegation. Subscription settings and arbitrary URLs go through
 * openExternalUrl, and purchase flows go to BillingManager. Balance Hp builds its URL with
 * GetBalanceHpUrlUseCase and shows it in TadoWebViewActivity.
 */
package com.cynotor.billing.common.domain

import android.app.Activity
import android.content.Context

import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.common.domain.model.ProductDetailsWrapper
import com.cynotor.common.util.openExternalUrl
import com.cynotor.home.settings.domain.usecase.GetBalanceHpUrlUseCase
import com.cynotor.webview.ui.TadoWebViewActivity

class BillingRouterImpl(
    private val billingManager: BillingManager,
    private val balanceHpUrlUseCase: GetBalanceHpUrlUseCase
) : BillingRouter {

    /**
     * Always opens the same fixed subscriptions URL and takes no product or account input.
     */
    override fun openSubscriptionSettings(activityContext: Context) {
        activityContext.openExternalUrl(
            url = "https://play.google.com/store/account/subscriptions"
        )
    }

    override fun openUrl(activityContext: Context, url: String) {
        activityContext.openExternalUrl(url = url)
    }

    override fun launchPurchaseFlow(activity: Activity, productDetailsWrapper: ProductDetailsWrapper) {
        billingManager.launchPurchaseFlow(activity, productDetailsWrapper)
    }

    /**
     * The URL is rebuilt on each call, and the intent is started from the passed context.
     */
    override fun openBalanceHp(activityContext: Context) {
        val url = balanceHpUrlUseCase.buildBalanceHpUrl()
        activityContext.startActivity(
            TadoWebViewActivity.createIntent(
                activityContext,
                url,
                false
            )
        )
    }
}
