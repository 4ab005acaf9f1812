/*
 * Koin module wiring the permission components. The push-notification repository and the
 * notification check service are singletons, so every consumer shares one permission flag. The
 * interactor and each use case are factories, so each lookup builds a new instance. The interactor
 * factory resolves its use cases itself, passing the Android context as a parameter where one is
 * needed. The background-location use case is chosen by the device's API level.
 */
package com.cynotor.permissions.di

import android.content.Context
import android.os.Build
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.module
import com.cynotor.permissions.data.repository.PushNotificationsPermissionRepositoryImpl
import com.cynotor.permissions.domain.CheckNotificationPermissionService
import com.cynotor.permissions.domain.OnDemandPermissionsInteractorImpl
import com.cynotor.permissions.domain.PermissionsInteractor
import com.cynotor.permissions.domain.repository.PushNotificationsPermissionRepository
import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase23Impl
import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase29Impl
import com.cynotor.permissions.domain.usecase.BackgroundLocationPermissionRequestUseCase30Impl
import com.cynotor.permissions.domain.usecase.CameraPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.CameraPermissionRequestUseCaseImpl
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCase
import com.cynotor.permissions.domain.usecase.ForegroundLocationPermissionRequestUseCaseImpl
import com.cynotor.permissions.domain.usecase.NotificationsPermissionUseCase
import com.cynotor.permissions.domain.usecase.NotificationsPermissionUseCaseImpl

fun permissionsModule() = module {

    // A single instance is used so the notifications use case and anything else that resolves the
    // repository see the same stored flag.
    single { createPushNotificationsPermissionRepository(this, it) }
    factory { createPermissionsInteractor(this, it) }
    factory { createCameraPermissionRequestUseCase(this, it) }
    factory { createNotificationsPermissionUseCase(this, it) }
    factory { createForegroundLocationPermissionRequestUseCase(this, it) }
    factory { createBackgroundLocationPermissionRequestUseCase(this, it) }
    single { createCheckNotificationPermissionService(this, it) }
}

private fun createPushNotificationsPermissionRepository(
    scope: Scope,
    parameters: ParametersHolder
): PushNotificationsPermissionRepository {
    return PushNotificationsPermissionRepositoryImpl()
}

private fun createCheckNotificationPermissionService(
    scope: Scope,
    parameters: ParametersHolder
): CheckNotificationPermissionService {
    return CheckNotificationPermissionService(scope.get())
}

private fun createPermissionsInteractor(
    scope: Scope,
    parameters: ParametersHolder
): PermissionsInteractor {
    // Camera, foreground and background use cases read a Context from their parameters, so they
    // are resolved here with the Koin Android context. The notifications use case needs none.
    val cpruc: CameraPermissionRequestUseCase = scope.get { cameraPermissionParameters(scope) }
    val npuc: NotificationsPermissionUseCase = scope.get()
    val flpruc: ForegroundLocationPermissionRequestUseCase = scope.get { foregroundLocationParameters(scope) }
    val blpruc: BackgroundLocationPermissionRequestUseCase = scope.get { backgroundLocationParameters(scope) }
    return OnDemandPermissionsInteractorImpl(cpruc, npuc, flpruc, blpruc)
}

private fun cameraPermissionParameters(scope: Scope) = parametersOf(scope.androidContext())
private fun foregroundLocationParameters(scope: Scope) = parametersOf(scope.androidContext())
private fun backgroundLocationParameters(scope: Scope) = parametersOf(scope.androidContext())

private fun createCameraPermissionRequestUseCase(
    scope: Scope,
    parameters: ParametersHolder
): CameraPermissionRequestUseCase {
    // The first injection parameter is destructured as the Context, so a lookup must pass one, as
    // createPermissionsInteractor does.
    val (context: Context) = parameters
    return CameraPermissionRequestUseCaseImpl(context)
}

private fun createNotificationsPermissionUseCase(
    scope: Scope,
    parameters: ParametersHolder
): NotificationsPermissionUseCase {
    return NotificationsPermissionUseCaseImpl(scope.get<PushNotificationsPermissionRepository>())
}

private fun createForegroundLocationPermissionRequestUseCase(
    scope: Scope,
    parameters: ParametersHolder
): ForegroundLocationPermissionRequestUseCase {
    val (context: Context) = parameters
    return ForegroundLocationPermissionRequestUseCaseImpl(context)
}

private fun createBackgroundLocationPermissionRequestUseCase(
    scope: Scope,
    parameters: ParametersHolder
): BackgroundLocationPermissionRequestUseCase {
    val (context: Context) = parameters
    val apiLevel = Build.VERSION.SDK_INT
    // Example: API 30 or higher gets the 30 implementation and API 29 gets the 29 one. Anything
    // lower, such as 26, gets the 23 implementation wrapped around a foreground-location use case.
    return when {
        apiLevel >= Build.VERSION_CODES.R -> BackgroundLocationPermissionRequestUseCase30Impl(context)
        apiLevel == Build.VERSION_CODES.Q -> BackgroundLocationPermissionRequestUseCase29Impl(context)
        else -> {
            // This goes through the foreground-location factory with the same Context this use
            // case was given.
            val flpruc: ForegroundLocationPermissionRequestUseCase = scope.get { contextParameters(context) }
            BackgroundLocationPermissionRequestUseCase23Impl(flpruc)
        }
    }
}

private fun contextParameters(context: Context) = parametersOf(context)
