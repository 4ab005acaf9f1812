/*
 * Obtains an RxJava CompositeDisposable from a Koin scope fixed at construction. Whether repeated
 * calls share one instance depends on the type's declaration there.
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
public class TadoWebViewInjectDefault7(
    internal val scope: Scope,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? = scope.get(CompositeDisposable::class, qualifier,
            parameters)
}
