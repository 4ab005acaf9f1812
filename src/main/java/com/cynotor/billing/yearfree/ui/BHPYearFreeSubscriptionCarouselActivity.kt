/*
 * Shows the BalanceHp year-free subscription carousel. start() stores the funnel's enum name as an
 * intent extra, and the content fragment receives that funnel parsed back, or null when the extra
 * is absent. When the fragment asks for settings, the activity finishes itself and uses the
 * injected BillingRouter to open the BalanceHp screen.
 */
package com.cynotor.billing.yearfree.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel.BalanceHp
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselActivity
import com.cynotor.billing.common.domain.BillingRouter
import extensions.launchActivity
import org.koin.android.ext.android.inject

internal class BHPYearFreeSubscriptionCarouselActivity :
    GenericCarouselActivity(),
    BHPYearFreeSubscriptionCarouselFragment.GoToBalanceHpSettingsScreenCallback {

    private val billingRouter: BillingRouter by inject()

    override fun createContentFragment(): Fragment =
        BHPYearFreeSubscriptionCarouselFragment.newInstance(balanceHpFunnel)

    override fun onGoToBalanceHpSettings() {
        // The activity finishes first, then uses itself as the context for the router call.
        finish()
        billingRouter.openBalanceHp(this)
    }

    companion object {
        private const val FUNNEL_PARAM = "funnel"

        /* Start BHP Year Free Carousel Activity with given [funnel] */
        fun start(caller: Context, funnel: BalanceHp) {
            caller.launchActivity(BHPYearFreeSubscriptionCarouselActivity::class.java, FUNNEL_PARAM to funnel.name)
        }
    }

    private val balanceHpFunnel: BalanceHp?
        get() = if (intent.extras?.containsKey(FUNNEL_PARAM) == true) {
            // Kotlin's enum valueOf throws IllegalArgumentException for a name that is not a
            // BalanceHp constant.
            intent.extras
                ?.getString(FUNNEL_PARAM)
                ?.let { BalanceHp.valueOf(it) }
        } else {
            null
        }

}
