/*
 * Function object that maps an optional store payload's origin to a BalanceHp conversion funnel
 * and passes it to the callback.
 */
package com.cynotor.billing

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel

class BalanceHpCloseAndNavigatePreprocessor(
    private val onFunnelParsed: (ConversionFunnel.BalanceHp) -> Unit
) : (BalanceHpStorePayload?) -> Unit {

    override operator fun invoke(payload: BalanceHpStorePayload?) {
        // Only "balance-hp-free-trial-popup" gives POPUP; a null payload, a null origin, the
        // widget origin and unknown strings all give BHP_HOME_WIDGET.
        val funnel = when (payload?.origin) {
            "balance-hp-free-trial-popup" -> ConversionFunnel.BalanceHp.POPUP
            "balance-hp-widget" -> ConversionFunnel.BalanceHp.BHP_HOME_WIDGET
            else -> ConversionFunnel.BalanceHp.BHP_HOME_WIDGET
        }
        onFunnelParsed(funnel)
    }
}
