/*
 * Resolves UnlockAutoAssistFromTeaserCommandListener from the assigned Koin scope when invoked,
 * forwarding the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.home.skills.costforecasting.ui.UnlockAutoAssistFromTeaserCommandListener
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault68 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(UnlockAutoAssistFromTeaserCommandListener::class, qualifier, parameters)
}
