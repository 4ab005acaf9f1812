/*
 * Registers the home feature's Koin definitions. It first pulls in the energy savings, cost
 * forecast and room modules. It then declares singletons for the router, use cases, repositories,
 * formatters and web view interactor, view models for the two home screens, and factories for the
 * room card displays. Most arguments come from get() by type, so every dependency must be defined
 * in some loaded module, or resolution fails when the definition is first requested. Two
 * repositories share one SharedPreferences file, named by HOME_PREFERENCES.
 */
package com.cynotor.home.di

import android.content.Context
import com.cynotor.common.domain.controller.RoomController
import com.cynotor.common.domain.controller.RoomSingleHomeControllerImpl
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.home.data.factory.NextActionFactory
import com.cynotor.home.data.factory.NextActionFactoryImpl
import com.cynotor.home.data.formatter.NextActionFormatter
import com.cynotor.home.data.formatter.NextActionFormatterImpl
import com.cynotor.home.data.formatter.OverlayTerminationFormatter
import com.cynotor.home.data.formatter.OverlayTerminationFormatterImpl
import com.cynotor.home.data.repository.HomeWebViewActivenessRepositoryImpl
import com.cynotor.home.data.repository.NativeVersionUpdateThresholdDetectorRepositoryImpl
import com.cynotor.home.domain.interactor.NextActionTextInteractor
import com.cynotor.home.domain.interactor.NextActionTextInteractorImpl
import com.cynotor.home.domain.repository.HomeWebViewActivenessRepository
import com.cynotor.home.domain.repository.NativeVersionUpdateThresholdDetectorRepository
import com.cynotor.home.domain.usecase.GetHomeUrlUseCase
import com.cynotor.home.energysavings.EnergySavingsModules
import com.cynotor.home.skills.costforecasting.di.costForecastSettingModule
import com.cynotor.home.skills.settingpage.domain.GetOWDSettingsUrlUseCase
import com.cynotor.home.domain.usecase.ReportWebViewErrorUseCase
import com.cynotor.home.domain.usecase.TrackHomeWebViewActivenessUseCase
import com.cynotor.home.ui.HomeRouter
import com.cynotor.home.ui.HomeRouterImpl
import com.cynotor.home.ui.ThrottledHomeRouterImpl
import com.cynotor.home.ui.interactor.HomeWebViewInteractor
import com.cynotor.home.ui.viewholders.components.CoolingSettingsDisplay
import com.cynotor.home.ui.viewholders.components.HeatingSettingsDisplay
import com.cynotor.home.ui.viewholders.components.HotWaterSettingsDisplay
import com.cynotor.home.ui.interactor.HomeWebViewInteractorImpl
import com.cynotor.home.ui.viewmodel.HomeActivityViewModel
import com.cynotor.home.ui.viewmodel.HomeWebViewViewModel
import com.cynotor.logout.domain.LogoutHook
import com.cynotor.room.di.roomModule
import com.cynotor.room.domain.PreCacheAllWebViewsUseCase
import com.cynotor.webview.ui.repository.MissingCachedHomeWebViewFallback
import com.cynotor.webview.ui.repository.MissingCachedWebViewFallback
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The home screen: its router, view models, the preloaded home web view and its URL, and the
 * room data the native room screens read.
 */
fun homeModule(): Module = module {
    // includes loads the listed modules together with this one, so their definitions can serve the
    // get() calls below.
    includes(
        EnergySavingsModules.getApiModule(),
        EnergySavingsModules.getInteractorModule(),
        costForecastSettingModule(),
        roomModule,
    )

    // ThrottledHomeRouterImpl wraps HomeRouterImpl. The lambda's get() runs only when
    // HomeRouterImpl invokes it, not when the router is created.
    single<HomeRouter> {
        ThrottledHomeRouterImpl(HomeRouterImpl { get() })
    }
    // The three arguments are resolved by type. Koin's viewModel keeps one instance per
    // ViewModelStore owner.
    viewModel { HomeActivityViewModel(get(), get(), get()) }
    // The caller must pass a LiveDataAsyncRetryErrorHandler as the parameter. It is forwarded
    // through parametersOf to the deviceInstallationViewModel definition, which must accept it.
    viewModel { (errorHandler: LiveDataAsyncRetryErrorHandler) ->
        HomeWebViewViewModel(
            alexaRepository = get(),
            analyticsRepository = get(),
            deviceInstallationViewModel = get { parametersOf(errorHandler) },
            selectedHomeRepository = get(),
        )
    }

    // One use case instance for the whole app, built on a single resolved dependency.
    single { GetHomeUrlUseCase(get()) }
    single { ReportWebViewErrorUseCase(get(), get()) }
    // This repository and the next one both read the "home" preferences file, so their keys live
    // side by side.
    single<NativeVersionUpdateThresholdDetectorRepository> {
        NativeVersionUpdateThresholdDetectorRepositoryImpl(homePreferences())
    }
    single<HomeWebViewActivenessRepository> {
        HomeWebViewActivenessRepositoryImpl(homePreferences(), get())
    }
    // Named arguments pin each resolved dependency to its parameter, whatever the declared order.
    single {
        TrackHomeWebViewActivenessUseCase(
            nativeVersionUpdateThresholdDetectorRepository = get(),
            homeWebViewActivenessRepository = get(),
            clock = get(),
        )
    }
    // One interactor holds the preloaded home web view; logging out clears it.
    single<HomeWebViewInteractor> {
        // Through binds, requests for LogoutHook get this same single instance, the one that holds
        // the web view.
        HomeWebViewInteractorImpl(
            webViewAnalyticsInteractor = get(),
            startupProcessProfiler = get(),
            trackHomeWebViewActivenessUseCase = get(),
            startupGauge = get(),
            getNetworksInformationUseCase = get(),
            reportWebViewErrorUseCase = get(),
            notifyWebViewOnPendingDisableGeofencingMessageUseCase = get(),
            trackWebAppLoadingFailedUseCase = get(),
            notifyWebViewOnDeepLinkReceptionUseCase = get(),
        )
    } binds arrayOf(LogoutHook::class)
    // One instance serves both its own type and MissingCachedWebViewFallback.
    single { MissingCachedHomeWebViewFallback(get(), get()) } bind MissingCachedWebViewFallback::class
    // Four constructor arguments, each resolved by type in order.
    single { PreCacheAllWebViewsUseCase(get(), get(), get(), get()) }
    single { GetOWDSettingsUrlUseCase(get()) }

    // Five constructor arguments, all resolved by type in declaration order.
    single<RoomController> { RoomSingleHomeControllerImpl(get(), get(), get(), get(), get()) }
    single<NextActionFactory> { NextActionFactoryImpl() }
    // androidContext() supplies the application context Koin was started with.
    single<NextActionFormatter> { NextActionFormatterImpl(androidContext(), get()) }
    single<NextActionTextInteractor> { NextActionTextInteractorImpl(get(), get(), get()) }
    // Uses the application context plus two dependencies resolved by type.
    single<OverlayTerminationFormatter> { OverlayTerminationFormatterImpl(androidContext(), get(), get()) }
    // The room cards' setting texts, one per room type (SettingsDisplayFactory).
    factory { HeatingSettingsDisplay(get()) }
    // factory builds a new display on every request, unlike the singles above.
    factory { HotWaterSettingsDisplay(get()) }
    factory { CoolingSettingsDisplay(get()) }
}

/**
 * Calls getSharedPreferences on each use; Android returns the same instance for the same name
 * within a process.
 */
private fun org.koin.core.scope.Scope.homePreferences() =
    androidContext().getSharedPreferences(HOME_PREFERENCES, Context.MODE_PRIVATE)

/**
 * Preferences file name; if it changes, values stored earlier stay behind in the old file.
 */
private const val HOME_PREFERENCES = "home"
