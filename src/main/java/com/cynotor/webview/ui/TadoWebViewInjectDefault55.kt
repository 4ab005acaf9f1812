/*
 * Resolves OnWebAppMessageReceivedUseCase from the assigned Koin scope only when invoked, not when
 * this object is built.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.OnWebAppMessageReceivedUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault55 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(OnWebAppMessageReceivedUseCase::class, qualifier, parameters)
}
