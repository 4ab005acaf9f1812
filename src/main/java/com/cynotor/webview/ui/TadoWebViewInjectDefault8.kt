/*
 * Resolves TadoWebViewRefreshOAuthUseCase from a Koin scope given at construction. The qualifier
 * and parameters are fixed, so each call repeats the same request.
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
public class TadoWebViewInjectDefault8(
    internal val scope: Scope,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? =
            scope.get(TadoWebViewRefreshOAuthUseCase::class, qualifier, parameters)
}
