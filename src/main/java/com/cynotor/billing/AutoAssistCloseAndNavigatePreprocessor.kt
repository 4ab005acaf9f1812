/*
 * Function object that maps an optional store payload's origin to an AutoAssist conversion funnel
 * and hands the result to the callback.
 */
package com.cynotor.billing

import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel

class AutoAssistCloseAndNavigatePreprocessor(
    private val onFunnelParsed: (ConversionFunnel.AutoAssist) -> Unit
) : (AutoAssistStorePayload?) -> Unit {

    override operator fun invoke(payload: AutoAssistStorePayload?) {
        // Only the popup origin changes the result: a null payload, a null origin, "aa-widget" or
        // any unknown string all yield AA_HOME_WIDGET.
        val funnel = when (payload?.origin) {
            "aa-free-trial-popup" -> ConversionFunnel.AutoAssist.POPUP
            "aa-widget" -> ConversionFunnel.AutoAssist.AA_HOME_WIDGET
            else -> ConversionFunnel.AutoAssist.AA_HOME_WIDGET
        }
        onFunnelParsed(funnel)
    }
}
