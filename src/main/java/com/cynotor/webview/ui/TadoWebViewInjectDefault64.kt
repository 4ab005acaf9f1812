/*
 * Resolves TriggerRefreshOnNetworkAvailableUseCase lazily from a Koin scope that the creator
 * assigns, together with optional qualifier and parameters.
 */
package com.cynotor.webview.ui

import com.cynotor.webview.domain.usecase.TriggerRefreshOnNetworkAvailableUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault64 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null selects the unqualified definition; null parameters pass none.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? =
            scope.get(TriggerRefreshOnNetworkAvailableUseCase::class, qualifier, parameters)
}
