/*
 * Fetches RenewAccessTokenCommandListener from the assigned Koin scope on each invoke(). The
 * fields stay mutable, so each call uses the values set last.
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
public class TadoWebViewInjectDefault78 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(RenewAccessTokenCommandListener::class, qualifier, parameters)
}
