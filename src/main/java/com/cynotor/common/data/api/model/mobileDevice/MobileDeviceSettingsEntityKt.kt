/*
 * Converts mobile device settings in both directions between the domain model and the API entity
 * imported from the settings package. Java callers reach both functions through the class name
 * MobileDeviceSettingsEntityKt.
 */
@file:JvmName("MobileDeviceSettingsEntityKt")

package com.cynotor.common.data.api.model.mobileDevice

import com.cynotor.mobiledevice.settings.data.api.model.MobileDeviceSettingsEntity
import com.cynotor.mobiledevice.settings.data.api.model.toPushNotificationsSettingsEntity
import com.cynotor.mobiledevice.settings.data.api.model.toPushNotificationsSettingsModel
import com.cynotor.mobiledevice.settings.domain.model.MobileDeviceSettingsModel

/**
 * Copies each flag unchanged. Push notification settings are converted only when they are present;
 * otherwise null is passed on.
 */
fun MobileDeviceSettingsModel.toMobileDeviceSettingsEntity(): MobileDeviceSettingsEntity {
    return MobileDeviceSettingsEntity(
        geoTrackingEnabled = geoTrackingEnabled,
        specialOffersEnabled = specialOffersEnabled,
        onDemandLogRetrievalEnabled = onDemandLogRetrievalEnabled,
        pushNotifications = pushNotifications?.toPushNotificationsSettingsEntity(),
    )
}

/**
 * Flags that are null in the API entity get defaults: geo-tracking becomes false and special
 * offers become true. Log retrieval passes through as it is, and push notification settings are
 * converted only when they are non-null.
 */
fun MobileDeviceSettingsEntity.toMobileDeviceSettingsModel(): MobileDeviceSettingsModel {
    return MobileDeviceSettingsModel(
        geoTrackingEnabled = geoTrackingEnabled ?: false,
        specialOffersEnabled = specialOffersEnabled ?: true,
        onDemandLogRetrievalEnabled = onDemandLogRetrievalEnabled,
        pushNotifications = pushNotifications?.toPushNotificationsSettingsModel()
    )
}
