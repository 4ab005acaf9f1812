/*
 * Resolves a RenewAccessTokenCommandListener from the given Koin scope on each invoke(),
 * forwarding the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.auth.ui.commandhandler.RenewAccessTokenCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TadoWebViewSpecialInject26(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Every call repeats the lookup, and Koin throws if the scope has no matching definition.
        return scope.get(RenewAccessTokenCommandListener::class, qualifier, parameters)
    }
}
