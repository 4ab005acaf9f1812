/*
 * Keeps device settings in step between the server and four local repositories. refreshSettings
 * fetches the selected home's settings and writes each field into its repository. updateSettings
 * goes the other way: it builds a model from those repositories, optionally transforms it, and
 * sends it to the server. Both network paths need a selected home id from the session, and they
 * fail with NoHomeSelectedException when it is null.
 */
package com.cynotor.mobiledevice.settings.domain.interactor

import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository
import com.cynotor.common.data.api.model.mobileDevice.toMobileDeviceSettingsEntity
import com.cynotor.common.data.api.model.mobileDevice.toMobileDeviceSettingsModel
import com.cynotor.common.data.repository.LocationRepository
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.Session
import com.cynotor.mobiledevice.settings.data.api.service.MobileDeviceSettingsApiService
import com.cynotor.mobiledevice.settings.domain.model.MobileDeviceSettingsModel
import com.cynotor.mobiledevice.settings.domain.repository.MessagesSettingsRepository
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single

class MobileDeviceSettingsInteractorImpl(
    private val session: Session,
    private val api: MobileDeviceSettingsApiService,
    private val pushNotificationsSettingsRepository: PushNotificationsSettingsRepository,
    private val messagesSettingsRepository: MessagesSettingsRepository,
    private val locationRepository: LocationRepository,
    private val appAnalyticsSettingsRepository: AppAnalyticsSettingsRepository
) : MobileDeviceSettingsInteractor {

    override fun refreshSettings(): Completable {
        // map runs here only for its side effects; ignoreElement drops the mapped Unit, so callers
        // see just completion or the fetch error.
        return fetchSettings().map { settings ->
            locationRepository.setLocationEnabled(settings.geoTrackingEnabled)
            // A null flag from the server leaves the local value untouched rather than overwriting
            // it; the same holds for pushNotifications below.
            settings.onDemandLogRetrievalEnabled?.let {
                appAnalyticsSettingsRepository.setCollectionEnabled(it)
            }
            settings.pushNotifications?.let {
                pushNotificationsSettingsRepository.pushNotifications = it
            }
            // The stored value is written back as a copy of the current one with only
            // specialOffersEnabled replaced.
            messagesSettingsRepository.messages = messagesSettingsRepository.messages
                .copy(specialOffersEnabled = settings.specialOffersEnabled)
        }.ignoreElement()
    }

    override fun updateSettings(
        modifyCallback: ((settingsModel: MobileDeviceSettingsModel) -> MobileDeviceSettingsModel)?
    ): Single<MobileDeviceSettingsModel> {

        // Local state is read eagerly when updateSettings is called, not when the returned Single
        // is subscribed, so a late subscriber sends the snapshot taken at call time.
        var currentSettings = readCurrentSettings()

        // A null callback sends the local settings unchanged.
        modifyCallback?.also {
            currentSettings = modifyCallback.invoke(currentSettings)
        }

        return pushSettings(currentSettings)
    }

    private fun readCurrentSettings(): MobileDeviceSettingsModel {
        return MobileDeviceSettingsModel(
            geoTrackingEnabled = locationRepository.isLocationEnabled(),
            onDemandLogRetrievalEnabled = appAnalyticsSettingsRepository.isCollectionEnabled(),
            pushNotifications = pushNotificationsSettingsRepository.pushNotifications,
            specialOffersEnabled = messagesSettingsRepository.messages.specialOffersEnabled,
        )
    }

    private fun fetchSettings(): Single<MobileDeviceSettingsModel> {
        return session.getSelectedHomeId()?.toInt()?.let { homeId ->
            api.getMobileDeviceSettings(homeId, session.getSessionState()).map {
                it.toMobileDeviceSettingsModel()
            }
        } ?: Single.error(NoHomeSelectedException())
    }

    private fun pushSettings(
        settingsModel: MobileDeviceSettingsModel
    ): Single<MobileDeviceSettingsModel> {
        // The home id is checked at call time; a missing one yields an error Single rather than a
        // thrown exception.
        return session.getSelectedHomeId()?.toInt()?.let { homeId ->
            api.updateMobileDeviceSettings(
                homeId,
                session.getSessionState(),
                settingsModel.toMobileDeviceSettingsEntity()
            ).map {
                it.toMobileDeviceSettingsModel()
            }
        } ?: Single.error(NoHomeSelectedException())
    }
}
