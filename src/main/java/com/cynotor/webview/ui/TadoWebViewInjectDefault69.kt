/*
 * Fetches ServiceWorkerCacheCleaner when invoked through the Koin container of the assigned
 * KoinComponent rather than through a scope object.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.ServiceWorkerCacheCleaner
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault69 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(ServiceWorkerCacheCleaner::class,
            qualifier, parameters)
}
