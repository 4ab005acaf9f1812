/*
 * Supplies BundledWebAppUseCase on demand through the assigned KoinComponent's container,
 * forwarding the stored qualifier and parameters instead of using a scope.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.BundledWebAppUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault71 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(BundledWebAppUseCase::class,
            qualifier, parameters)
}
