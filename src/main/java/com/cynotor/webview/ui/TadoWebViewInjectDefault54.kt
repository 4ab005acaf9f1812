/*
 * Lazily fetches SendMessageToWebAppUseCase from a Koin scope: the creator fills the fields first,
 * then invoke() performs the lookup with them.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault54 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(SendMessageToWebAppUseCase::class, qualifier, parameters)
}
