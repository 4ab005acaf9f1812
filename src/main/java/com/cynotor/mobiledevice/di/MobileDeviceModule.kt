/*
 * Builds the Koin module that wires the mobile-device settings feature. Two named
 * SharedPreferences singletons back the push-notification and message settings repositories, which
 * feed the settings interactor, which in turn feeds the refresh service. Every definition is a
 * single, so Koin creates each one on first request and reuses it. Dependencies not declared here,
 * such as Session, the API, the location and analytics repositories and the startup gauge, must
 * come from other loaded modules.
 */
package com.cynotor.mobiledevice.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cynotor.common.domain.repository.Session
import com.cynotor.di.resolveApplicationContext
import com.cynotor.mobiledevice.settings.data.repository.MessageSettingsRepositoryImpl
import com.cynotor.mobiledevice.settings.data.repository.PushNotificationsSettingsRepositoryImpl
import com.cynotor.mobiledevice.settings.domain.interactor.MobileDeviceSettingsInteractor
import com.cynotor.mobiledevice.settings.domain.interactor.MobileDeviceSettingsInteractorImpl
import com.cynotor.mobiledevice.settings.domain.repository.MessagesSettingsRepository
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.mobiledevice.settings.domain.service.RefreshLocalDeviceSettingsService
import com.cynotor.mobiledevice.settings.domain.service.RefreshLocalDeviceSettingsServiceImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * These qualifier names keep the two SharedPreferences singletons apart. The repository providers
 * below must resolve with the same name the preferences were declared under, or Koin cannot find
 * the definition.
 */
private const val PUSH_NOTIFICATIONS_PREFERENCES_DEP_NAME = "pushNotificationsPreferences"
private const val MESSAGES_PREFERENCES_DEP_NAME = "messagesPreferences"

fun createMobileDeviceModule(): Module {
  return module {
    declareDefinitions()
  }
}

private fun Module.declareDefinitions() {
  // Providers
  single<SharedPreferences>(
    named(name = PUSH_NOTIFICATIONS_PREFERENCES_DEP_NAME),
    definition = { providePushNotificationsPreferences() }
  )

  single<SharedPreferences>(
    named(name = MESSAGES_PREFERENCES_DEP_NAME),
    definition = { provideMessagesPreferences() }
  )

  // Repositories
  single<PushNotificationsSettingsRepository> { providePushNotificationsSettingsRepository() }

  single<MessagesSettingsRepository> { provideMessagesSettingsRepository() }

  // Interactors
  single<MobileDeviceSettingsInteractor> { provideMobileDeviceSettingsInteractor() }

  // Services
  single<RefreshLocalDeviceSettingsService> { provideRefreshLocalDeviceSettingsService() }
}

private fun Scope.provideRefreshLocalDeviceSettingsService() = RefreshLocalDeviceSettingsServiceImpl(
  deviceSettingsInteractor = get(),
  startupGauge = get(),
)

private fun Scope.providePushNotificationsSettingsRepository(): PushNotificationsSettingsRepository {
  // The qualifier selects which of the two SharedPreferences singletons is injected.
  return PushNotificationsSettingsRepositoryImpl(get(named(name = PUSH_NOTIFICATIONS_PREFERENCES_DEP_NAME)))
}

private fun Scope.provideMessagesSettingsRepository(): MessagesSettingsRepository {
  return MessageSettingsRepositoryImpl(get(named(name = MESSAGES_PREFERENCES_DEP_NAME)))
}

private fun Scope.provideMobileDeviceSettingsInteractor(): MobileDeviceSettingsInteractor {
  // Each get() is resolved from the constructor parameter type. The two settings repositories
  // resolve to the singles declared above.
  return MobileDeviceSettingsInteractorImpl(
    session = get<Session>(),
    api = get(),
    pushNotificationsSettingsRepository = get(),
    messagesSettingsRepository = get(),
    locationRepository = get(),
    appAnalyticsSettingsRepository = get(),
  )
}

private fun Scope.providePushNotificationsPreferences(): SharedPreferences {
  return PreferenceManager.getDefaultSharedPreferences(resolveApplicationContext())
}

/**
 * Both preference providers return the app's default SharedPreferences, so the two named
 * singletons read and write the same underlying preferences file.
 */
private fun Scope.provideMessagesPreferences(): SharedPreferences {
  return PreferenceManager.getDefaultSharedPreferences(resolveApplicationContext())
}
