/*
 * Supplies SelectedHomeRepository from the given component's Koin container. All three inputs are
 * fixed at construction, so every call repeats the same lookup.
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
public class TadoWebViewInjectDefault6(
    internal val koinComponent: KoinComponent,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? =
            koinComponent.getKoin().get(SelectedHomeRepository::class,
            qualifier, parameters)
}
