/*
 * Performs the same lookup as TadoWebViewSpecialInject1: a BindWebAppMessageUseCase from the given
 * scope on each invoke().
 */
package com.cynotor.webview.ui

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class TadoWebViewSpecialInject27(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        // Every call repeats the lookup, and Koin throws if the scope has no matching definition.
        return scope.get(BindWebAppMessageUseCase::class, qualifier, parameters)
    }
}
