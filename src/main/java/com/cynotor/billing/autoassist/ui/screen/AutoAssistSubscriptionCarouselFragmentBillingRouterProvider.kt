/*
 * Looks up BillingRouter in the Koin scope of the given component each time it is invoked, using
 * the optional qualifier and parameters.
 */
package com.cynotor.billing.autoassist.ui.screen

import android.content.ComponentCallbacks
import com.cynotor.billing.common.domain.BillingRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [BillingRouter] from the Koin scope of the given component.
 */
class AutoAssistSubscriptionCarouselFragmentBillingRouterProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BillingRouter {

    /**
     * Nothing is cached here; whether repeated calls return one instance depends on how
     * BillingRouter is defined in Koin.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): BillingRouter =
        thisInject.getKoinScope().get(
            BillingRouter::class,
            qualifier,
            parameters
        )
}
