package com.cynotor.installation.di

import android.content.Context
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import com.cynotor.android.installation.RegisterDeviceInteractor
import com.cynotor.android.installation.RegisterDeviceInteractorImpl
import com.cynotor.android.installation.installationv2.common.InstallSRTOverviewViewModel
import com.cynotor.android.location.WifiDeviceSetupRequirementsResolver
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.domain.repository.Repository
import com.cynotor.di.resolveApplicationContext
import com.cynotor.installation.InstallationRouter
import com.cynotor.installation.InstallationRouterImpl
import com.cynotor.installation.data.repository.BorderRouterAuthCodeRepositoryImpl
import com.cynotor.installation.data.repository.BorderRouterThreadConfigurationRepositoryImpl
import com.cynotor.installation.data.repository.InstallationsRepository
import com.cynotor.installation.data.repository.InstallationsRepositoryInMemory
import com.cynotor.installation.data.repository.SelectedThreadBorderRouterRepositoryImpl
import com.cynotor.installation.domain.AddressResolution
import com.cynotor.installation.domain.BorderAgentDiscoverer
import com.cynotor.installation.domain.InstallationsInteractor
import com.cynotor.installation.domain.InstallationsInteractorImpl
import com.cynotor.installation.domain.ServiceDiscovery
import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository
import com.cynotor.installation.domain.repository.BorderRouterThreadConfigurationRepository
import com.cynotor.installation.domain.repository.PreferredCredentialsRepository
import com.cynotor.installation.domain.repository.SelectedThreadBorderRouterRepository
import com.cynotor.installation.domain.usecase.CheckDeviceJoinedWifiUseCase
import com.cynotor.installation.domain.usecase.ConfigureThreadNetworkUseCase
import com.cynotor.installation.domain.usecase.GetActiveThreadCredentialsUseCase
import com.cynotor.installation.domain.usecase.GetDeviceListEntryUseCase
import com.cynotor.installation.domain.usecase.GetDeviceListEntryUseCaseImpl
import com.cynotor.installation.domain.usecase.GetProofOfPossessionUseCase
import com.cynotor.installation.domain.usecase.GetSelectedDeviceProofOfPossessionUseCase
import com.cynotor.installation.domain.usecase.GetSelectedDeviceProofOfPossessionUseCaseImpl
import com.cynotor.installation.domain.usecase.GetTemporaryPhotoFileUriUseCase
import com.cynotor.installation.domain.usecase.ParseMatterSetupPayloadUseCase
import com.cynotor.installation.domain.usecase.PreferredThreadOperationalDatasetUseCase
import com.cynotor.installation.domain.usecase.ScanForBluetoothDeviceUseCase
import com.cynotor.installation.domain.usecase.ScanWifiNetworksFromWifiDeviceUseCase
import com.cynotor.installation.ui.StartBluetoothScanCommandHandler
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import com.cynotor.installation.viewmodel.CreateHomeWelcomeActivityViewModel
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.di.registerScopeSet
import org.koin.dsl.*

fun installationModule() = module {
    // One lazily created in-memory instance is shared by every consumer, and bind adds Repository
    // as a second type, so the same object is also returned wherever a Repository is requested or
    // all Repository definitions are collected.
    single<InstallationsRepository> { InstallationsRepositoryInMemory() }.bind<Repository>()
    // The one instance is shared across the module, so any state it holds is seen by every caller
    // that resolves InstallationRouter.
    single<InstallationRouter> { InstallationRouterImpl() }
    // The error handler is passed as the first definition parameter
    factory<RegisterDeviceInteractor> { (error: LiveDataAsyncRetryErrorHandler) ->
        RegisterDeviceInteractorImpl(
            installationRouter = get(),
            analyticsRepository = get(),
            selectedHomeRepository = get(),
            installationApiService = get(),
            errorHandler = error
        )
    }
    // Each get() is resolved by the type of the matching constructor parameter, so all four
    // dependencies must be defined somewhere in the Koin graph, or creation fails the first time
    // the interactor is requested.
    single<InstallationsInteractor> { InstallationsInteractorImpl(get(), get(), get(), get()) }
    single<GetTemporaryPhotoFileUriUseCase> { GetTemporaryPhotoFileUriUseCase(resolveApplicationContext()) }
    single<ScanWifiNetworksFromWifiDeviceUseCase> { ScanWifiNetworksFromWifiDeviceUseCase() }

    // The cast fails with an exception at first resolution if the system service is missing,
    // rather than handing null to consumers.
    single<WifiManager> { resolveApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager }
    single<NsdManager> { resolveApplicationContext().getSystemService(Context.NSD_SERVICE) as NsdManager }

    // Callers must supply the listener through parametersOf when resolving; a factory is used so
    // each caller gets a discoverer bound to its own listener instead of sharing one.
    factory<BorderAgentDiscoverer> { (listener: BorderAgentDiscoverer.NsdListener) ->
        BorderAgentDiscoverer(get(), get(), listener)
    }
    // A fresh instance is built on every request, so no discovery state carries over between
    // callers.
    factory<ServiceDiscovery> { ServiceDiscovery(get(), get()) }
    factory<AddressResolution> { AddressResolution(get()) }
    factory<CheckDeviceJoinedWifiUseCase> { CheckDeviceJoinedWifiUseCase(get(), get(), get()) }
    // No new object is built here: each request delegates to the LoadThreadCredentialsSetup
    // definition, so that type must be registered and must implement
    // PreferredCredentialsRepository, and its lifetime follows that definition.
    factory<PreferredCredentialsRepository> { get<LoadThreadCredentialsSetup>() }
    factory<GetActiveThreadCredentialsUseCase> { GetActiveThreadCredentialsUseCase(get(), get()) }
    factory<PreferredThreadOperationalDatasetUseCase> { PreferredThreadOperationalDatasetUseCase(get()) }
    factory<ConfigureThreadNetworkUseCase> { ConfigureThreadNetworkUseCase(get(), get()) }
    // Declared as single while its sibling GetProofOfPossessionUseCase below is a factory, so this
    // one instance is shared app-wide.
    single<GetSelectedDeviceProofOfPossessionUseCase> { GetSelectedDeviceProofOfPossessionUseCaseImpl(get()) }
    factory<GetProofOfPossessionUseCase> { GetProofOfPossessionUseCase(get()) }
    // Like InstallationsRepository, this is registered under Repository too, so both singletons
    // appear together wherever Repository definitions are gathered.
    single<SelectedThreadBorderRouterRepository> { SelectedThreadBorderRouterRepositoryImpl() }.bind<Repository>()
    single<BorderRouterAuthCodeRepository> {
        // Opened in private mode under a fixed file name, so only this app reads it, and the
        // stored codes persist across process restarts.
        val preferences = resolveApplicationContext()
            .getSharedPreferences("border_router_auth_code", Context.MODE_PRIVATE)
        // Since the definition is single, the preferences file is looked up once and the same
        // repository wraps it for the app's lifetime.
        BorderRouterAuthCodeRepositoryImpl(preferences, get())
    }
    single<BorderRouterThreadConfigurationRepository> { BorderRouterThreadConfigurationRepositoryImpl() }
    factory<WifiDeviceSetupRequirementsResolver> { WifiDeviceSetupRequirementsResolver(get()) }
    factory<GetDeviceListEntryUseCase> { GetDeviceListEntryUseCaseImpl(get(), get()) }
    // Factory gives each requester a new view model with no shared state between screens.
    factory<InstallSRTOverviewViewModel> { InstallSRTOverviewViewModel() }
    factory<CreateHomeWelcomeActivityViewModel> { CreateHomeWelcomeActivityViewModel() }

    // The definitions inside are scoped rather than global, so they are resolved against whatever
    // scope registerScopeSet sets up.
    registerScopeSet {
        scoped<StartBluetoothScanCommandHandler> {
            // All three dependencies are resolved when the scoped handler is first created, so the
            // handler is built only if they are available to this scope.
            val bindWebAppMessageUseCase = get<BindWebAppMessageUseCase>()
            val scanForBluetoothDeviceUseCase = get<ScanForBluetoothDeviceUseCase>()
            val parseMatterSetupPayloadUseCase = get<ParseMatterSetupPayloadUseCase>()
            // Arguments are passed in constructor order (bind, parse, scan), which differs from
            // the order the locals were resolved above.
            StartBluetoothScanCommandHandler(
                bindWebAppMessageUseCase,
                parseMatterSetupPayloadUseCase,
                scanForBluetoothDeviceUseCase
            )
        }
    }
}
