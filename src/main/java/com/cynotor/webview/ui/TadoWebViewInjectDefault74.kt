/*
 * Looks up AsyncMessageNotRespondedToCommandListener in the assigned Koin scope at invoke() time,
 * forwarding the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.AsyncMessageNotRespondedToCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault74 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(AsyncMessageNotRespondedToCommandListener::class, qualifier, parameters)
}
