/*
 * Koin module that wires the notifications feature: the silent notification bus, the FCM token
 * store, the push registration interactor and the register and unregister use cases.
 * notificationsModule is a property getter, so each read builds a new Module.
 */
package com.cynotor.notifications.di

import android.content.Context
import com.cynotor.common.domain.repository.Repository
import com.cynotor.di.resolveApplicationContext
import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.bus.SilentNotificationBusImpl
import com.cynotor.notifications.data.repository.FCMTokenRepository
import com.cynotor.notifications.data.repository.FCMTokenRepositoryImpl
import com.cynotor.notifications.data.service.PushNotificationService
import com.cynotor.notifications.domain.interactor.PushNotificationRegistrationInteractor
import com.cynotor.notifications.domain.interactor.PushNotificationRegistrationInteractorImpl
import com.cynotor.notifications.domain.usecase.RegisterPushNotificationsUseCase
import com.cynotor.notifications.domain.usecase.RegisterPushNotificationsUseCaseImpl
import com.cynotor.notifications.domain.usecase.UnregisterPushNotificationsUseCase
import com.cynotor.notifications.domain.usecase.UnregisterPushNotificationsUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val notificationsModule: Module
    get() { return module {

        // Wraps the object singleton, so every injection of the interface returns the same
        // instance as direct references to the object.
        single<SilentNotificationBus> { SilentNotificationBusImpl }

        // The bind clause also registers this same instance under the Repository type.
        single<FCMTokenRepository> {
            // A dedicated private preferences file keeps the token key apart from other preference
            // files.
            val sharedPreferences = resolveApplicationContext().getSharedPreferences("fcm_token", Context.MODE_PRIVATE)
            FCMTokenRepositoryImpl(sharedPreferences)
        } bind Repository::class

        // The API is passed as a lambda, so PushNotificationService is resolved only when the
        // interactor invokes it.
        single<PushNotificationRegistrationInteractor> { PushNotificationRegistrationInteractorImpl(
            session = get(),
            pushNotificationApi = {get<PushNotificationService>()},
            fcmTokenRepository = get(),
            selectedHomeRepository = get(),
            selectedMobileDeviceRepository = get()
        ) }

        // Provides a factory that builds a new interactor on every call
        single<() -> PushNotificationRegistrationInteractor> {
            {
                // Unlike the single above, the interactors built here do not share any state held
                // inside the interactor.
                PushNotificationRegistrationInteractorImpl(
                    session = get(),
                    pushNotificationApi = {get<PushNotificationService>()},
                    fcmTokenRepository = get(),
                    selectedHomeRepository = get(),
                    selectedMobileDeviceRepository = get()
                )
            }
        }

        // Receives the shared single interactor, not one built by the factory lambda.
        single<RegisterPushNotificationsUseCase> {
            RegisterPushNotificationsUseCaseImpl(
                pushNotificationRegistrationInteractor = get()
            )
        }

        // Calls the service directly rather than through the interactor, resolving it lazily
        // through the lambda.
        single<UnregisterPushNotificationsUseCase> {
            UnregisterPushNotificationsUseCaseImpl(
                selectedHomeRepository = get(),
                selectedMobileDeviceRepository = get(),
                pushNotificationService = { get() }
            )
        }
    } }
