/*
 * Hosts the subscription carousel: it reads an optional funnel name from the launch intent, hands
 * it to the carousel fragment, and answers the fragment's navigation callbacks by closing itself
 * and routing elsewhere. Callers start it through the companion helpers, which store the funnel's
 * enum name under a shared extra key.
 */
package com.cynotor.billing.balancehp.ui.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel.BalanceHp
import com.cynotor.billing.autoassist.ui.screen.GenericCarouselActivity
import com.cynotor.billing.common.domain.BillingRouter
import extensions.launchActivity
import org.koin.android.ext.android.inject

class BalanceHpSubscriptionCarouselActivity :
    GenericCarouselActivity(),
    BalanceHpSubscriptionCarouselFragment.GoToBalanceHpSettingsScreenCallback,
    BalanceHpSubscriptionCarouselFragment.GoToHomeScreenCallback {

    val billingRouter: BillingRouter by inject()

    override fun createContentFragment(): Fragment =
        BalanceHpSubscriptionCarouselFragment.newInstance(
            funnel = conversionFunnel
        )

    // Funnel passed in the intent extras, or null when none was given
    val conversionFunnel: BalanceHp?
        get() = intent.extras?.takeIf { it.containsKey(FUNNEL_PARAM) }?.getString(FUNNEL_PARAM)
            ?.let { BalanceHp.valueOf(it) }

    /**
     * Finishes before routing so this carousel does not stay open beneath the next screen.
     */
    override fun goToBalanceHpSettings() {
        finish()
        billingRouter.openBalanceHp(this)
    }

    override fun goToHomeScreen() {
        finish()
        billingRouter.openUrl(this, "exampleapp://home")
    }

    companion object {
        private const val FUNNEL_PARAM = "funnel"

        /**
         * Stores the enum name so the conversionFunnel getter can parse it back with valueOf; any
         * other string under this key would make that getter throw.
         */
        fun withFunnelExtra(intent: Intent, conversionFunnel: BalanceHp) = intent.putExtra(FUNNEL_PARAM, conversionFunnel.name)

        fun start(
            caller: Context,
            funnel: BalanceHp
        ) {
            caller.launchActivity(
                BalanceHpSubscriptionCarouselActivity::class.java,
                FUNNEL_PARAM to funnel.name
            )
        }
    }
}
