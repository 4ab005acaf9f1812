/*
 * Looks up SendWebViewMetadataUseCase in the assigned Koin scope on each invoke(), passing the
 * current qualifier and parameters through.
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
public class TadoWebViewInjectDefault61 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null picks the definition without a qualifier; null parameters send nothing.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(SendWebViewMetadataUseCase::class, qualifier, parameters)
}
