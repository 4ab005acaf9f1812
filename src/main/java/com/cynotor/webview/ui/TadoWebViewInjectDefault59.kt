/*
 * Obtains an RxJava CompositeDisposable from the assigned Koin scope each time invoke() runs.
 * Whether calls share one instance depends on how that scope declares the type.
 */
package com.cynotor.webview.ui

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress(
    "RemoveExplicitTypeArguments",
    "SimpleRedundantLet",
    "unused",
)
public class TadoWebViewInjectDefault59 : () -> Any? {
    // Assigned by the creating code before invoke() is called.
    internal lateinit var scope: Scope
    /**
     * Null means the unqualified definition; null parameters supply none.
     */
    internal var qualifier: Qualifier? = null
    internal var parameters: ParametersDefinition? = null

    override fun invoke(): Any? = scope.get(CompositeDisposable::class, qualifier,
            parameters)
}
