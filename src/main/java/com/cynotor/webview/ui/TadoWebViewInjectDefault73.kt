/*
 * Resolves ProxyApiRequestUseCase on demand through the assigned KoinComponent's container,
 * passing along the optional qualifier and parameters set beforehand.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.ProxyApiRequestUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault73 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(ProxyApiRequestUseCase::class,
            qualifier, parameters)
}
