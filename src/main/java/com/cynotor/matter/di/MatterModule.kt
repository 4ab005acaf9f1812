/*
 * Builds the Koin module that wires the Matter commissioning stack: platform and controller
 * access, repositories, Bluetooth and permission checks, and analytics and error tracking.
 * `single` definitions give one shared instance, created on first request. `factory` definitions
 * build a new instance on every `get()`. Koin resolves definitions lazily, so their order in the
 * block does not matter. However, each `get()` fails at runtime if no module provides the
 * requested type.
 */
package com.cynotor.matter.di

import android.content.Context

import com.cynotor.di.resolveApplicationContext
import com.cynotor.home.settings.ui.screen.MatterDeviceMultiAdminShareHelper
import com.cynotor.installation.domain.usecase.BluetoothManager
import com.cynotor.installation.domain.usecase.CheckLocationOnUseCase
import com.cynotor.installation.domain.usecase.ChipPlatform
import com.cynotor.installation.domain.usecase.CommissionMatterDeviceUseCase
import com.cynotor.installation.domain.usecase.EnableBluetoothUseCase
import com.cynotor.installation.domain.usecase.GrantCommissionMatterDevicePermissionUseCase
import com.cynotor.installation.domain.usecase.MatterCommissioningSession
import com.cynotor.installation.domain.usecase.ParseMatterSetupPayloadUseCase
import com.cynotor.installation.domain.usecase.ScanForBluetoothDeviceUseCase
import com.cynotor.installation.ui.DecodeManualPairingCodeMessageCommandListener
import com.cynotor.installation.ui.thread.LoadThreadCredentialsSetup
import com.cynotor.matter.data.repository.MatterCommissionedDeviceRepositoryImpl
import com.cynotor.matter.data.repository.MatterCurrentCommissioningDeviceRepositoryImpl
import com.cynotor.matter.domain.chip.ChipClient
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository
import com.cynotor.matter.domain.usecase.DetectFabricInstallationUseCase
import com.cynotor.matter.domain.usecase.DetectFabricInstallationUseCaseImpl
import com.cynotor.matter.domain.usecase.GetAccessibleThreadBorderRoutersUseCase
import com.cynotor.matter.domain.usecase.GetAccessibleThreadBorderRoutersUseCaseImpl
import com.cynotor.matter.domain.usecase.IsThereAnyThreadBorderRouterAccessibleUseCase
import com.cynotor.matter.domain.usecase.IsThereAnyThreadBorderRouterConnectedToNetworkUseCaseImplUseCase
import com.cynotor.matter.domain.usecase.IsVPNEnabledUseCase
import com.cynotor.matter.domain.usecase.IsVPNEnabledUseCaseImpl
import com.cynotor.matter.domain.usecase.TrackBridgeCommissioningErrorUseCase
import com.cynotor.matter.domain.usecase.TrackBridgeCommissioningErrorUseCaseImpl
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCase
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningErrorUseCaseImpl
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningUseCase
import com.cynotor.matter.domain.usecase.TrackMatterCommissioningUseCaseImpl
import com.cynotor.matter.domain.usecase.TrackMatterMultiAdminSharingUseCase
import com.cynotor.matter.domain.usecase.TrackMatterMultiAdminSharingUseCaseImpl
import com.cynotor.matter.ui.helper.MatterHalfSheetNotificationBlocker
import com.cynotor.matter.ui.helper.MatterHalfSheetNotificationBlockerImpl
import com.cynotor.webview.di.webViewScope

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for matter services. ie. external dependencies/side effects or complex business domain logic (UseCases).
 */
fun matterModule(): Module = module {
    // Shared instance built on the application context; its second dependency is resolved by type
    // from whichever module provides it.
    single { LoadThreadCredentialsSetup(resolveApplicationContext(), get()) }

    single<MatterHalfSheetNotificationBlocker> {
        MatterHalfSheetNotificationBlockerImpl(get())
    }

    // Stored devices live in the private preferences file named below, so renaming that file makes
    // previously saved devices invisible to the repository.
    single<MatterCommissionedDevicesRepository> {
        val context = resolveApplicationContext()
        val sharedPreferences =
            context.getSharedPreferences("matter_commissioned_devices", Context.MODE_PRIVATE)
        MatterCommissionedDeviceRepositoryImpl(sharedPreferences)
    }

    // Kept as a singleton so the controller factory below and `MatterCommissioningSession` read
    // from the same platform instance.
    single { ChipPlatform(resolveApplicationContext()) }

    // Each resolution asks the shared platform for a fresh controller, so no two consumers share
    // one; the bound type is whatever `createChipDeviceController()` returns.
    factory { get<ChipPlatform>().createChipDeviceController() }

    factory { ChipClient() }

    // Singleton so every consumer sees the same in-progress device; a factory here would hand each
    // consumer its own separate, empty repository.
    single<MatterCurrentCommissioningDeviceRepository> {
        MatterCurrentCommissioningDeviceRepositoryImpl()
    }

    // Requests for the accessibility interface receive this implementation.
    factory<IsThereAnyThreadBorderRouterAccessibleUseCase> {
        IsThereAnyThreadBorderRouterConnectedToNetworkUseCaseImplUseCase()
    }

    factory<GetAccessibleThreadBorderRoutersUseCase> {
        GetAccessibleThreadBorderRoutersUseCaseImpl()
    }

    // Seven positional `get()` calls, each resolved by the type of the matching constructor
    // parameter.
    factory<TrackMatterCommissioningUseCase> {
        TrackMatterCommissioningUseCaseImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<DetectFabricInstallationUseCase> {
        DetectFabricInstallationUseCaseImpl(get())
    }

    factory<TrackMatterMultiAdminSharingUseCase> {
        TrackMatterMultiAdminSharingUseCaseImpl(
            detectFabricInstallationUseCase = get(),
            analyticsRepository = get(),
            trackMatterCommissioningErrorUseCase = get(),
        )
    }

    // Parameterised factory: the fragment is taken from the parameters supplied by the caller, so
    // callers must pass it with `parametersOf`; the remaining dependencies come from the
    // container.
    factory<MatterDeviceMultiAdminShareHelper> {
        lifecycleFragment ->
        MatterDeviceMultiAdminShareHelper(
            fragment = lifecycleFragment.get(),
            chipClient = get(),
            matterCommissionedDevicesRepository = get(),
            trackMatterMultiAdminSharingUseCase = get(),
            trackMatterCommissioningErrorUseCase = get()
        )
    }

    // One shared tracker. It reuses the singleton thread-credentials loader and the VPN check
    // declared in this module, even though `TrackMatterMultiAdminSharingUseCase` above resolves it
    // before this point in the source.
    single<TrackMatterCommissioningErrorUseCase> {
        TrackMatterCommissioningErrorUseCaseImpl(
            trackNonFatalExceptionUseCase = get(),
            loadThreadCredentialsSetup = get(),
            getAccessibleThreadBorderRoutersUseCase = get(),
            isVPNEnabledUseCase = get(),
        )
    }

    single<TrackBridgeCommissioningErrorUseCase> {
        TrackBridgeCommissioningErrorUseCaseImpl(
            trackNonFatalExceptionUseCase = get(),
            networkConnectivityRepository = get(),
        )
    }

    // Scoped definitions yield one listener per instance of the scope that `webViewScope`
    // declares, rather than one for the whole app.
    webViewScope {
        scoped<DecodeManualPairingCodeMessageCommandListener> {
            DecodeManualPairingCodeMessageCommandListener(
                trackMatterCommissioningErrorUseCase = get(),
                sendMessageToWebAppUseCase = get(),
                bindWebAppMessageUseCase = get()
            )
        }
    }

    // Singleton bound to the application context, so it never holds a reference to an activity.
    single<IsVPNEnabledUseCase> { IsVPNEnabledUseCaseImpl(resolveApplicationContext()) }

    // Shared by `EnableBluetoothUseCase` and `ScanForBluetoothDeviceUseCase`, so both operate on
    // the same manager.
    single { BluetoothManager(resolveApplicationContext()) }

    factory<MatterCommissioningSession> {
        // The middle argument is the BLE manager of the singleton `ChipPlatform`, so the session
        // and the platform's controllers share BLE state.
        MatterCommissioningSession(get(), get<ChipPlatform>().bleManager, get())
    }

    // Each resolution builds a new graph: a fresh scan use case with its permission, Bluetooth and
    // location checks, a fresh parser and a fresh session, while the devices repository stays
    // shared.
    factory<CommissionMatterDeviceUseCase> {
        CommissionMatterDeviceUseCase(
            scanBluetoothDeviceUseCase = get(),
            parseMatterSetupPayloadUseCase = get(),
            commissionedDevicesRepository = get(),
            commissioningSession = get()
        )
    }

    factory<GrantCommissionMatterDevicePermissionUseCase> {
        // `auxiliaryActivityFactory` is resolved from another module, as it is in the two use
        // cases below.
        GrantCommissionMatterDevicePermissionUseCase(auxiliaryActivityFactory = get())
    }
    factory<EnableBluetoothUseCase> {
        EnableBluetoothUseCase(
            bluetoothManager = get(),
            auxiliaryActivityFactory = get()
        )
    }

    factory<CheckLocationOnUseCase> {
        CheckLocationOnUseCase(
            context = resolveApplicationContext(),
            auxiliaryActivityFactory = get()
        )
    }

    factory<ScanForBluetoothDeviceUseCase> {
        // Composes the permission, Bluetooth-enable and location checks with the shared Bluetooth
        // manager.
        ScanForBluetoothDeviceUseCase(
            grantCommissionMatterDevicePermissionUseCase = get(),
            enableBluetoothUseCase = get(),
            checkLocationOnUseCase = get(),
            bluetoothManager = get()
        )
    }

    // Has no dependencies, so a plain factory is enough.
    factory<ParseMatterSetupPayloadUseCase> { ParseMatterSetupPayloadUseCase() }
}
