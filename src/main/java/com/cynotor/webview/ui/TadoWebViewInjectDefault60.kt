/*
 * Resolves TadoWebViewRefreshOAuthUseCase from the assigned Koin scope only when invoked, using
 * the qualifier and parameters set beforehand.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.TadoWebViewRefreshOAuthUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault60 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(TadoWebViewRefreshOAuthUseCase::class, qualifier, parameters)
}
