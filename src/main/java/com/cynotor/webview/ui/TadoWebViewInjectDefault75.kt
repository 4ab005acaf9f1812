/*
 * Obtains ElasticsearchRepository through the Koin container reached from the assigned
 * KoinComponent, resolving only when invoked and using the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault75 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(ElasticsearchRepository::class,
            qualifier, parameters)
}
