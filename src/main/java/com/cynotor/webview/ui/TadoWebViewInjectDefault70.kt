/*
 * Resolves ServiceWorkerHealthTracker lazily from the assigned Koin scope, using the qualifier and
 * parameters set before invoke().
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.ServiceWorkerHealthTracker
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault70 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(ServiceWorkerHealthTracker::class, qualifier, parameters)
}
