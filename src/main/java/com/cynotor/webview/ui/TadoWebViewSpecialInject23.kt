/*
 * Resolves an ElasticsearchRepository from Koin's root scope on each invoke(), using the stored
 * qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class TadoWebViewSpecialInject23(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // The root scope is reached through scopeRegistry, which Koin marks as internal API, hence
        // the OptIn on the class; a missing definition makes get throw.
        return koinComponent.getKoin().scopeRegistry.rootScope
            .get(ElasticsearchRepository::class, qualifier, parameters)
    }
}
