/*
 * Obtains LoadAutoAssistOffersCommandListener from the assigned Koin scope whenever invoked, using
 * the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.LoadAutoAssistOffersCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault65 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(LoadAutoAssistOffersCommandListener::class, qualifier, parameters)
}
