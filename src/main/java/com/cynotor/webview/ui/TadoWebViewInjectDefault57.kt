/*
 * Resolves FeatureFlagsRepository on demand through the Koin container reached from the assigned
 * KoinComponent, not through a particular scope, forwarding the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.featureflags.domain.repository.FeatureFlagsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault57 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(FeatureFlagsRepository::class,
            qualifier, parameters)
}
