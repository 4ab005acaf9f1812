/*
 * Registers the login feature's Koin bindings for repositories, use cases, services and view
 * models. Arguments wrapped in lazy are resolved on first use, and plain lambdas are resolved on
 * every call, rather than when the binding is built.
 */
package com.cynotor.login.di

import com.cynotor.common.domain.controller.DeviceClaimStateService
import com.cynotor.common.domain.controller.DeviceClaimStateServiceImpl
import com.cynotor.login.data.repository.AuthorizationDataRepositoryImpl
import com.cynotor.login.data.repository.LoginStateRepository
import com.cynotor.login.data.repository.LoginStateRepositoryImpl
import com.cynotor.login.domain.repository.AuthorizationDataRepository
import com.cynotor.login.domain.service.LoginService
import com.cynotor.login.domain.service.LoginServiceImpl
import com.cynotor.login.domain.usecase.GetAfterLoginDestinationUseCase
import com.cynotor.login.domain.usecase.GetStartupDestinationUseCase
import com.cynotor.login.domain.usecase.LogoutUserUseCase
import com.cynotor.login.domain.usecase.PrepareAfterLoginNavigationUseCase
import com.cynotor.login.domain.usecase.PrepareStartupNavigationUseCase
import com.cynotor.login.domain.usecase.RetrieveHomeInfoUseCase
import com.cynotor.login.domain.usecase.ScheduleBackgroundInitCallsUseCase
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingActivityViewModel
import com.cynotor.login.viewmodel.onboarding.AppOnBoardingFragmentViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun loginModule(): Module = module {

    // As a single instance, isLoggedIn and observeLoginState read from the same credentials use
    // case wherever they are injected.
    single<LoginStateRepository> {
        LoginStateRepositoryImpl(
            currentOAuthCredentials = get()
        )
    }

    // This must stay a single instance because the data is held in a field, so data saved through
    // one instance would be invisible to another.
    single<AuthorizationDataRepository> {
        AuthorizationDataRepositoryImpl()
    }

    // The token and analytics repositories are resolved only when each lazy is first read.
    single<LogoutUserUseCase> {
        LogoutUserUseCase(
                getOAuthTokenRepository = lazy { get() },
                getAnalyticsRepository = lazy { get() }
        )
    }

    // One instance, so the logout's stop() ends the subscription that the application started.
    single<LoginService> {
        LoginServiceImpl(
            loginStateRepository = get(),
            oAuthForceRequestScheduler = get()
        )
    }

    // A factory gives each injection its own instance. The API service lambda resolves through
    // get() on every invocation.
    factory<DeviceClaimStateService> {
        DeviceClaimStateServiceImpl(
            mobileDevicesApiServiceFactory = { get() },
            selectedHomeRepository = get(),
            session = get(),
            appRouter = get(),
            startupGauge = get()
        )
    }

    single<GetStartupDestinationUseCase> {
        GetStartupDestinationUseCase(
            session = get(),
            deepLinkingRouter = get(),
        )
    }

    single<GetAfterLoginDestinationUseCase> {
        GetAfterLoginDestinationUseCase(
            pendingDeepLinkRepository = get(),
        )
    }

    // Most dependencies are resolved when this single instance is created. Only
    // retrieveHomeInfoUseCase is deferred.
    single<PrepareStartupNavigationUseCase> {
        PrepareStartupNavigationUseCase(
            getStartupDestinationUseCase = get(),
            getCurrentUserInfoUseCase = get(),
            preCacheAllWebViewsUseCase = get(),
            scheduleBackgroundInitCallsUseCase = get(),
            session = get(),
            deepLinkingParser = get(),
            sendDeepLinkAnalyticsEventUseCase = get(),
            trackWebViewColdStartUseCase = get(),
            retrieveHomeInfoUseCase = lazy { get() },
        )
    }

    // Every dependency is lazy, so building this instance resolves none of them until they are
    // used.
    single<PrepareAfterLoginNavigationUseCase> {
        PrepareAfterLoginNavigationUseCase(
            getAfterLoginDestinationUseCase = lazy { get() },
            getCurrentUserInfoUseCase = lazy { get() },
            scheduleBackgroundInitCallsUseCase = lazy { get() },
            retrieveHomeInfoUseCase = lazy { get() },
        )
    }

    single<ScheduleBackgroundInitCallsUseCase> {
        ScheduleBackgroundInitCallsUseCase(
            startupGauge = get(),
            preCacheAllWebViewsUseCase = get(),
        )
    }

    single<RetrieveHomeInfoUseCase> {
        RetrieveHomeInfoUseCase(
            startupProcessProfiler = get(),
            refreshSelectedHomeUseCase = lazy { get() },
        )
    }

    // The lambda resolves prepareAfterLoginNavigationUseCase at call time. The two named
    // qualifiers select the bindings registered under those names rather than unqualified ones.
    viewModel<AppOnBoardingActivityViewModel> {
        AppOnBoardingActivityViewModel(
            initOAuthUseCase = get(),
            prepareAfterLoginNavigationUseCase = { get() },
            oAuthConfigurationProvider = get(named("appConfigProvider")),
            startupProcessProfiler = get(),
            buildAuthenticationUrlUseCase = get(named("appUrlBuilder")),
            authorizationDataRepository = get(),
        )
    }

    // The arguments are positional, so their types must match the constructor's parameter order.
    viewModel<AppOnBoardingFragmentViewModel> {
        AppOnBoardingFragmentViewModel(
            get(),
            get()
        )
    }

}
