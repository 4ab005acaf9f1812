/*
 * Supplies StoreItemCommandHandler on demand from the assigned Koin scope, using the qualifier and
 * parameters set before invoke().
 */
package com.cynotor.webview.ui

import com.cynotor.webview.ui.commandhandler.StoreItemCommandHandler
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault77 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null picks the unqualified definition; null parameters pass none to it.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(StoreItemCommandHandler::class, qualifier, parameters)
}
