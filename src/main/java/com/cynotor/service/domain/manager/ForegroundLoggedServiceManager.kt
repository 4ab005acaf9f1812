/*
 * Runs a group of logged-in services only while the app process is in the foreground and the login
 * detector's delayed logged state is true. start() registers a ForegroundStateDetector on the
 * process lifecycle and starts the login detector. The detector's callback then calls
 * startServices when both conditions first hold and stopServices when either drops. Each service
 * except billing is built fresh from its factory on every start and kept in a nullable field, so
 * stopServices can stop that exact instance and then clear it. stop() disposes the login detector
 * and unregisters the observer.
 */
package com.cynotor.service.domain.manager

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ProcessLifecycleOwner

import com.cynotor.android.location.LocationPermissionController
import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.service.BillingManagerService
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesService
import com.cynotor.common.domain.controller.CrashlyticsProcessService
import com.cynotor.common.domain.controller.DeviceClaimStateService
import com.cynotor.common.domain.controller.HomeObserverService
import com.cynotor.common.domain.detector.LoginProcessFinishedDetector
import com.cynotor.common.domain.service.SilentNotificationLoggedConsumerService
import com.cynotor.featureflags.domain.usecase.RefreshFeatureFlagsUseCase
import com.cynotor.mobiledevice.settings.domain.service.RefreshLocalDeviceSettingsService
import com.cynotor.notifications.domain.service.RegisterPushNotificationService
import com.cynotor.permissions.domain.CheckNotificationPermissionService
import com.cynotor.service.domain.detector.ForegroundStateDetector
import com.cynotor.service.domain.service.Service

open class ForegroundLoggedServiceManager(
    private val loginProcessFinishedDetector: LoginProcessFinishedDetector,
    private val billingManagerService: BillingManagerService,
    private val uploadStorePurchasesServiceFactory: () -> Service,
    private val crashlyticsProcessServiceFactory: () -> Service,
    private val homeObserverServiceFactory: () -> Service,
    private val silentNotificationLoggedConsumerService: () -> Service,
    private val deviceClaimStateService: () -> Service,
    private val refreshLocalDeviceSettingsService: () -> Service,
    private val registerPushNotificationService: () -> Service,
    private val checkNotificationPermissionService: () -> Service,
    private val refreshFeatureFlagsUseCase: RefreshFeatureFlagsUseCase
) : Service {

    /**
     * Serialises start() and stop() so that observer registration and the login detector's start
     * or dispose do not interleave.
     */
    private val startStopLock = Any()

    /**
     * The ready source is read lazily through a lambda on each ON_START, so every foreground entry
     * resubscribes to delayedLoggedState.
     */
    private val stateDetector = ForegroundStateDetector(
        readyObservable = { loginProcessFinishedDetector.delayedLoggedState },
        callback = { isStarted -> if (isStarted) startServices() else stopServices() }
    )

    /**
     * These fields are non-null only between a startServices call and the following stopServices
     * call.
     */
    private var currentUploadStorePurchasesServiceInstance: UploadStorePurchasesService? = null
    private var currentRegisterPushNotificationService: RegisterPushNotificationService? = null
    private var currentCrashlyticsProcessServiceInstance: CrashlyticsProcessService? = null
    private var currentHomeObserverServiceInstance: HomeObserverService? = null
    private var currentDeviceClaimStateService: DeviceClaimStateService? = null
    private var currentRefreshLocalDeviceSettingsService: RefreshLocalDeviceSettingsService? = null
    private var currentSilentNotificationLoggedConsumerService: SilentNotificationLoggedConsumerService? =
        null
    private var currentCheckNotificationPermissionService: CheckNotificationPermissionService? =
        null


    fun startServices() {
        Snitcher.getInstance().log("ForegroundLoggedServiceManager", "startServices()")
        // Callers may be on the computation scheduler (a ready emission) or the lifecycle thread.
        // Billing start is therefore posted to the main looper and runs asynchronously, out of
        // step with the other starts below.
        Handler(Looper.getMainLooper()).post { billingManagerService.start() }
        refreshFeatureFlagsUseCase.refresh()
        // Factories are typed as Service. Each cast throws ClassCastException if a factory returns
        // a different implementation, and any services after it are then left unstarted.
        currentUploadStorePurchasesServiceInstance =
            (uploadStorePurchasesServiceFactory() as UploadStorePurchasesService).apply {
                start()
            }
        currentRegisterPushNotificationService =
            (registerPushNotificationService() as RegisterPushNotificationService).apply {
                start()
            }
        currentCrashlyticsProcessServiceInstance =
            (crashlyticsProcessServiceFactory() as CrashlyticsProcessService).apply {
                start()
            }
        currentHomeObserverServiceInstance = (homeObserverServiceFactory() as HomeObserverService)
            .apply {
                start()
            }

        // This is a static call with no matching stop in stopServices.
        LocationPermissionController.startLocationAcquisition()
        currentDeviceClaimStateService =
            (deviceClaimStateService() as DeviceClaimStateService).apply {
                start()
            }
        currentSilentNotificationLoggedConsumerService =
            (silentNotificationLoggedConsumerService() as SilentNotificationLoggedConsumerService).apply {
                start()
            }
        currentRefreshLocalDeviceSettingsService =
            (refreshLocalDeviceSettingsService() as RefreshLocalDeviceSettingsService).apply {
                start()
            }
        currentCheckNotificationPermissionService =
            (checkNotificationPermissionService() as CheckNotificationPermissionService).apply {
                start()
            }
    }

    /**
     * Each instance is stopped and then nulled, so a repeated call or a call before any start
     * skips them. billingManagerService.stop() is still called every time.
     */
    fun stopServices() {
        Snitcher.getInstance().log("ForegroundLoggedServiceManager", "stopServices()")
        currentUploadStorePurchasesServiceInstance?.stop()
        currentUploadStorePurchasesServiceInstance = null
        billingManagerService.stop()
        currentCrashlyticsProcessServiceInstance?.stop()
        currentCrashlyticsProcessServiceInstance = null
        currentHomeObserverServiceInstance?.stop()
        currentHomeObserverServiceInstance = null
        currentDeviceClaimStateService?.stop()
        currentDeviceClaimStateService = null
        currentSilentNotificationLoggedConsumerService?.stop()
        currentSilentNotificationLoggedConsumerService = null
        currentRefreshLocalDeviceSettingsService?.stop()
        currentRefreshLocalDeviceSettingsService = null
        currentRegisterPushNotificationService?.stop()
        currentRegisterPushNotificationService = null
        currentCheckNotificationPermissionService?.stop()
        currentCheckNotificationPermissionService = null
    }

    /**
     * The observer is added before the login detector starts. If the process is already started,
     * the lifecycle replays ON_START into the detector immediately.
     */
    override fun start() {
        synchronized(startStopLock) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(stateDetector)
            loginProcessFinishedDetector.start()
        }
    }

    /**
     * This does not call stopServices. Running services stay up unless an ON_STOP or a false ready
     * value reaches the detector first.
     */
    override fun stop() {
        synchronized(startStopLock) {
            loginProcessFinishedDetector.dispose()
            ProcessLifecycleOwner.get().lifecycle.removeObserver(stateDetector)
        }
    }
}
