/*
 * Registers with Koin how deep links are handled: an opener that pairs a router with a parser, a
 * parser built from analytics, pending-deep-link and free-year-store dependencies, and a router
 * that builds intents through an intent factory. The opener, router, parser and zone interactor
 * are singletons created on first request. The intent factory is a factory definition, so a new
 * one is built each time it is resolved.
 */
package com.cynotor.common.di

import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.interactor.LegacyZoneInteractor
import com.cynotor.common.domain.interactor.ZoneInteractor
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingOpener
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingOpenerImpl
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingParser
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingParserImpl
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouter
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouterImpl
import com.cynotor.common.ui.navigation.deeplinking.factory.DeepLinkingIntentFactory
import com.cynotor.common.ui.navigation.deeplinking.factory.NewAppDeepLinkingIntentFactoryImpl
import com.cynotor.deeplink.domain.repository.PendingDeepLinkRepository
import com.cynotor.initialsetup.domain.usecase.GetInitialSetupUrlUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

fun deepLinkingModule(): Module = module {
    single<DeepLinkingOpener> {
        DeepLinkingOpenerImpl(
            router = get<DeepLinkingRouter>(),
            parser = get<DeepLinkingParser>(),
        )
    }

    single<DeepLinkingRouter> {
        // The router receives a lambda instead of an instance, so it does not resolve
        // DeepLinkingIntentFactory until it calls the lambda. Each call builds a new
        // NewAppDeepLinkingIntentFactoryImpl, because that definition is a factory.
        DeepLinkingRouterImpl(
            intentFactory = {
                get<DeepLinkingIntentFactory>()
            }
        )
    }

    // Binds the existing LegacyZoneInteractor value itself rather than constructing a new one.
    single<ZoneInteractor> { LegacyZoneInteractor }

    single<DeepLinkingParser> {
        DeepLinkingParserImpl(
            analyticsRepository = get<AnalyticsRepository>(),
            pendingDeepLinkRepository = get<PendingDeepLinkRepository>(),
            canShowAAFreeYearStoreUseCase = get<CanShowAAFreeYearStoreUseCase>(),
        )
    }

    factory<DeepLinkingIntentFactory> {
        NewAppDeepLinkingIntentFactoryImpl(
            getInitialSetupUrlUseCase = get<GetInitialSetupUrlUseCase>(),
            currentOAuthCredentialsUseCase = get<CurrentOAuthCredentialsUseCase>(),
        )
    }
}
