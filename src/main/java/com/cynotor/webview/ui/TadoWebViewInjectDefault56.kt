/*
 * Produces ProcessAsyncWebAppMessageUseCase on demand by asking the assigned Koin scope,
 * forwarding the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.ProcessAsyncWebAppMessageUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault56 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Left null, Koin picks the unqualified definition; a null parameters value passes no
     * injection parameters to the definition.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(ProcessAsyncWebAppMessageUseCase::class, qualifier, parameters)
}
