/*
 * Defers obtaining ConfigureWebViewAnalyticsUserPropertiesUseCase until invoke(), which queries
 * the assigned Koin scope with the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.ConfigureWebViewAnalyticsUserPropertiesUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault62 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(ConfigureWebViewAnalyticsUserPropertiesUseCase::class, qualifier, parameters)
}
