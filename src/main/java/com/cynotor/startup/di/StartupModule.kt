/*
 * Defines a Koin module that wires the startup feature. It holds singletons for use cases, the
 * router, the startup gauge and network information, plus a view model definition for
 * StartupViewModel. Each get() is resolved by type from the definitions loaded into the same Koin
 * container, when the instance is first created.
 */
package com.cynotor.startup.di

import com.cynotor.android.startup.delegates.GoogleApiAvailabilityDelegateImpl
import com.cynotor.common.analytics.domain.usecase.SendDeepLinkAnalyticsEventUseCase
import com.cynotor.common.analytics.domain.usecase.SendDeepLinkAnalyticsEventUseCaseImpl
import com.cynotor.logout.domain.LogoutHook
import com.cynotor.startup.domain.StartupGauge
import com.cynotor.startup.domain.StartupGaugeImpl
import com.cynotor.startup.domain.StartupHook
import com.cynotor.startup.domain.usecase.EnsureHasGooglePlayServicesUseCase
import com.cynotor.startup.domain.usecase.EnsureHasGooglePlayServicesUseCaseImpl
import com.cynotor.startup.domain.usecase.EnsureNotConnectedToSACCWiFiUseCase
import com.cynotor.startup.domain.usecase.GetNetworksInformationUseCase
import com.cynotor.startup.domain.usecase.ShouldTrackInitialLaunchUseCase
import com.cynotor.startup.domain.usecase.ShouldTrackInitialLaunchUseCaseImpl
import com.cynotor.startup.domain.usecase.TrackWebViewColdStartUseCase
import com.cynotor.startup.domain.usecase.TrackWebViewColdStartUseCaseImpl
import com.cynotor.startup.ui.StartupRouter
import com.cynotor.startup.viewmodel.StartupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

fun startupModule() = module {

    // single keeps one shared instance per Koin container. It is registered under the interface
    // type, so consumers ask for SendDeepLinkAnalyticsEventUseCase rather than the implementation.
    single<SendDeepLinkAnalyticsEventUseCase> {
        SendDeepLinkAnalyticsEventUseCaseImpl(
            analyticsRepository = get()
        )
    }
    // viewModel ties each instance to an Android ViewModelStoreOwner rather than sharing one
    // app-wide. Its seven dependencies are resolved when that view model is created.
    viewModel {
        StartupViewModel(
            analyticsRepository = get(),
            versionInteractor = get(),
            ensureHasGooglePlayServicesUseCase = get(),
            ensureNotConnectedToSACCWiFiUseCase = get(),
            networkConnectivityRepository = get(),
            prepareStartupNavigationUseCase = get(),
            getUniqueAppInstallationIdUseCase = get(),
        )
    }
    single<EnsureHasGooglePlayServicesUseCase> {
        // The delegate is constructed directly instead of through get(), so it cannot be replaced
        // by another Koin definition.
        EnsureHasGooglePlayServicesUseCaseImpl(delegate = GoogleApiAvailabilityDelegateImpl())
    }
    single<EnsureNotConnectedToSACCWiFiUseCase> {
        EnsureNotConnectedToSACCWiFiUseCase(
            selectedWifiDeviceRepository = get(),
            applicationContext = get()
        )
    }
    single<StartupRouter> {
        StartupRouter(
            getInitialSetupUrlUseCase = get()
        )
    }
    single<ShouldTrackInitialLaunchUseCase> {
        ShouldTrackInitialLaunchUseCaseImpl(
            webViewAnalyticsInteractor = get(),
            session = get()
        )
    }
    single<TrackWebViewColdStartUseCase> {
        TrackWebViewColdStartUseCaseImpl(
            webViewAnalyticsInteractor = get(),
            shouldTrackInitialLaunchUseCase = get(),
            startupProcessProfiler = get()
        )
    }
    // One StartupGaugeImpl instance is exposed under both StartupGauge and LogoutHook, so lookups
    // of either type get the same object.
    single { StartupGaugeImpl() } binds arrayOf(StartupGauge::class, LogoutHook::class)
    // getAll() gathers every definition bound to StartupHook in the loaded modules, with the type
    // inferred from the declared List type. Because this is a single, the list is built once, on
    // first request.
    single<List<StartupHook>> { getAll() }
    single<GetNetworksInformationUseCase> {
        GetNetworksInformationUseCase(
            selectedWifiDeviceRepository = get(),
            selectedMobileDeviceRepository = get()
        )
    }
}
