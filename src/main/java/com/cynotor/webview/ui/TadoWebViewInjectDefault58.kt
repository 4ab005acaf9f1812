/*
 * Fetches SelectedHomeRepository when invoked, going through the KoinComponent's container rather
 * than a scope object, with the stored qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.common.domain.repository.SelectedHomeRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault58 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var koinComponent: KoinComponent
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            koinComponent.getKoin().get(SelectedHomeRepository::class,
            qualifier, parameters)
}
