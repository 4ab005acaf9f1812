/*
 * Defers resolving BindWebAppMessageUseCase until invoke(), which queries the assigned Koin scope.
 * The fields stay mutable, so each call uses whatever qualifier and parameters were set last.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault53 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null selects the definition registered without a qualifier.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(BindWebAppMessageUseCase::class, qualifier, parameters)
}
