/*
 * Builds the Koin module that binds service managers as singletons. ServiceManager resolves to
 * ServiceManagerImpl, built from a literal flag and three dependencies resolved when the singleton
 * is first created. ForegroundLoggedServiceManager gets three dependencies resolved up front and
 * eight more as lambdas that call get. Those eight are resolved only when the manager invokes the
 * lambdas.
 */
package com.cynotor.service.di

import com.cynotor.billing.autoassist.domain.service.BillingManagerService
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesService
import com.cynotor.common.data.repository.SelectedHomeRepositoryImpl
import com.cynotor.common.domain.controller.CrashlyticsProcessService
import com.cynotor.common.domain.controller.DeviceClaimStateService
import com.cynotor.common.domain.controller.HomeObserverService
import com.cynotor.common.domain.detector.LoginProcessFinishedDetector
import com.cynotor.common.domain.service.SilentNotificationLoggedConsumerService
import com.cynotor.featureflags.domain.usecase.RefreshFeatureFlagsUseCase
import com.cynotor.logout.domain.service.LogoutService
import com.cynotor.mobiledevice.settings.domain.service.RefreshLocalDeviceSettingsService
import com.cynotor.notifications.domain.service.RegisterPushNotificationService
import com.cynotor.permissions.domain.CheckNotificationPermissionService
import com.cynotor.service.domain.manager.ForegroundLoggedServiceManager
import com.cynotor.service.domain.manager.ServiceManager
import com.cynotor.service.domain.manager.ServiceManagerImpl
import com.cynotor.sync.domain.service.LegacyToNewSyncService

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call returns a new Module instance; registering it more than once is left to the caller.
 */
fun createServiceModule(): Module = module {
    single<ServiceManager> {
        // Arguments are positional, so their order must match the ServiceManagerImpl constructor.
        ServiceManagerImpl(
            true,
            get<LogoutService>(),
            get<LegacyToNewSyncService>(),
            get<SelectedHomeRepositoryImpl>()
        )
    }

    single<ForegroundLoggedServiceManager> {
        // Only loginProcessFinishedDetector, billingManagerService and refreshFeatureFlagsUseCase
        // are resolved eagerly. The rest are deferred until their lambdas run. Whether repeated
        // invocations return the same object depends on how those types are declared elsewhere.
        ForegroundLoggedServiceManager(
            loginProcessFinishedDetector = get<LoginProcessFinishedDetector>(),
            billingManagerService = get<BillingManagerService>(),
            uploadStorePurchasesServiceFactory = { get<UploadStorePurchasesService>() },
            crashlyticsProcessServiceFactory = { get<CrashlyticsProcessService>() },
            homeObserverServiceFactory = { get<HomeObserverService>() },
            silentNotificationLoggedConsumerService = { get<SilentNotificationLoggedConsumerService>() },
            deviceClaimStateService = { get<DeviceClaimStateService>() },
            refreshLocalDeviceSettingsService = { get<RefreshLocalDeviceSettingsService>() },
            registerPushNotificationService = { get<RegisterPushNotificationService>() },
            checkNotificationPermissionService = { get<CheckNotificationPermissionService>() },
            refreshFeatureFlagsUseCase = get<RefreshFeatureFlagsUseCase>(),
        )
    }
}
