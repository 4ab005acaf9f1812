/*
 * Wraps a deferred lookup of RenewAccessTokenCommandListener as a no-argument function whose
 * scope, qualifier and parameters are fixed at construction, so every invoke() repeats the same
 * Koin request.
 */
package com.cynotor.webview.ui

import com.cynotor.auth.ui.commandhandler.RenewAccessTokenCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault52(
    internal val scope: Scope,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Returns Any?, so callers cast the result; Koin throws when no matching definition exists.
     */
    override fun invoke(): Any? = scope.get(RenewAccessTokenCommandListener::class, qualifier, parameters)
}
