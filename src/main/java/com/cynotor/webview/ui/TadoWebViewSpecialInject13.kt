/*
 * Resolves a LoadAutoAssistOffersCommandListener from the given Koin scope on each invoke(), with
 * the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.LoadAutoAssistOffersCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TadoWebViewSpecialInject13(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Every call repeats the lookup, and Koin throws if the scope has no matching definition.
        return scope.get(LoadAutoAssistOffersCommandListener::class, qualifier, parameters)
    }
}
