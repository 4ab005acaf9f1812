/*
 * Supplies OpenUrlCommandListener on demand by querying the assigned Koin scope with the current
 * qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.OpenUrlCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault67 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null means Koin uses the definition registered without a qualifier.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? = scope.get(OpenUrlCommandListener::class,
            qualifier, parameters)
}
