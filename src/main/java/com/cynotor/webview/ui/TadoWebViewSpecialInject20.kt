/*
 * Resolves a GetMimeTypeUseCase through the component's Koin instance on each invoke(), not from
 * any particular scope.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.GetMimeTypeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TadoWebViewSpecialInject20(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Koin.get looks in the root scope and throws if no matching definition is registered
        // there.
        return koinComponent.getKoin().get(GetMimeTypeUseCase::class, qualifier, parameters)
    }
}
