/*
 * Looks up SendWebViewMetadataUseCase in a Koin scope fixed at construction, with an unchangeable
 * qualifier and parameters, each time invoke() runs.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.SendWebViewMetadataUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault9(
    internal val scope: Scope,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? =
            scope.get(SendWebViewMetadataUseCase::class, qualifier, parameters)
}
