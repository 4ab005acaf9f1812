/*
 * Fetches SendWebViewLoadingStartTimestampUseCase from the assigned Koin scope on demand,
 * forwarding whatever qualifier and parameters were set.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.SendWebViewLoadingStartTimestampUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault63 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(SendWebViewLoadingStartTimestampUseCase::class, qualifier, parameters)
}
