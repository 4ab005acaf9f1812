/*
 * Builds the Koin module for deep links: the setter and observer use cases share one web view
 * relay, the notifier is built on the observer, and the pending link store is registered on its
 * own.
 */
package com.cynotor.deeplink.di

import com.cynotor.common.domain.repository.Repository
import com.cynotor.deeplink.data.repository.PendingDeepLinkRepositoryImpl
import com.cynotor.deeplink.data.repository.WebViewDeepLinkRepositoryImpl
import com.cynotor.deeplink.domain.repository.PendingDeepLinkRepository
import com.cynotor.deeplink.domain.usecase.NotifyWebViewOnDeepLinkReceptionUseCase
import com.cynotor.deeplink.domain.usecase.NotifyWebViewOnDeepLinkReceptionUseCaseImpl
import com.cynotor.deeplink.domain.usecase.ObservePendingWebViewDeepLinkUseCase
import com.cynotor.deeplink.domain.usecase.ObservePendingWebViewDeepLinkUseCaseImpl
import com.cynotor.deeplink.domain.usecase.SetPendingWebViewDeepLinkUseCase
import com.cynotor.deeplink.domain.usecase.SetPendingWebViewDeepLinkUseCaseImpl

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each call creates its own relay outside any Koin definition, so the relay cannot be resolved
 * through Koin, and two calls give two unconnected relays.
 */
fun deepLinkModule() = module {
    // Both use cases share the same repository instance
    val impl = WebViewDeepLinkRepositoryImpl()
    single<SetPendingWebViewDeepLinkUseCase> {
        SetPendingWebViewDeepLinkUseCaseImpl(webViewDeepLinkRepository = impl)
    }
    single<ObservePendingWebViewDeepLinkUseCase> {
        ObservePendingWebViewDeepLinkUseCaseImpl(webViewDeepLinkRepository = impl)
    }
    single<NotifyWebViewOnDeepLinkReceptionUseCase> {
        // Resolving the observer singleton makes notifications read from the same relay that the
        // setter writes to.
        val observePendingWebViewDeepLinkUseCase = get<ObservePendingWebViewDeepLinkUseCase>()
        NotifyWebViewOnDeepLinkReceptionUseCaseImpl(observePendingWebViewDeepLinkUseCase = observePendingWebViewDeepLinkUseCase)
    }

    // Bind also registers this singleton under the Repository type, so it can be resolved as a
    // Repository too.
    single<PendingDeepLinkRepository> { PendingDeepLinkRepositoryImpl() } bind Repository::class
}
