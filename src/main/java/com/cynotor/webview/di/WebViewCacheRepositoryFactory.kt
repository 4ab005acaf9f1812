/*
 * Koin factory that builds the web view cache repository from a scope. It passes in a fallback
 * lookup and a clear executor, both bound to that same scope.
 */
package com.cynotor.webview.di

import org.koin.core.scope.Scope
import com.cynotor.common.domain.repository.Repository
import com.cynotor.webview.ui.repository.WebViewCacheRepositoryImpl
import org.koin.core.parameter.ParametersHolder

internal class WebViewCacheRepositoryFactory : (Scope, ParametersHolder) -> Repository {

    override fun invoke(
        repository: Scope,
        parametersHolder: ParametersHolder
    ): Repository {
        return WebViewCacheRepositoryImpl(
            valueFactories = FallbackFactoriesProvider(repository)::getFallBackFactories,
            clearExecutor = RepositoryClearExecutor(repository)
        )
    }

}
