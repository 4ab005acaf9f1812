/*
 * Fetches GetMimeTypeUseCase from the Koin container behind the assigned KoinComponent each time
 * invoke() runs, with the current qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.GetMimeTypeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault72 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(GetMimeTypeUseCase::class, qualifier,
            parameters)
}
