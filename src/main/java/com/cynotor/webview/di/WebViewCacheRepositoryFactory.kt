package com.cynotor.webview.di

import aq.b_2
import com.cynotor.common.domain.repository.Repository
import com.cynotor.webview.ui.repository.WebViewCacheRepositoryImpl
import xp.a_2

internal class WebViewCacheRepositoryFactory : (b_2, a_2) -> Repository {

    override fun invoke(
        repository: b_2,
        parametersHolder: a_2
    ): Repository {
        return WebViewCacheRepositoryImpl(
            fallbackFactoriesProvider = FallbackFactoriesProvider(repository)::getFallBackFactories,
            clearExecutor = RepositoryClearExecutor(repository)
        )
    }

}
