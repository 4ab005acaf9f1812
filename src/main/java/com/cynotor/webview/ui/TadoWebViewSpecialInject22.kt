/*
 * Resolves an AsyncMessageNotRespondedToCommandListener from the given Koin scope on each
 * invoke(), using the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.AsyncMessageNotRespondedToCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TadoWebViewSpecialInject22(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Every call repeats the lookup, and Koin throws if the scope has no matching definition.
        return scope.get(AsyncMessageNotRespondedToCommandListener::class, qualifier, parameters)
    }
}
