/*
 * One settings snapshot; refreshSettings skips nullable fields that are null, keeping local
 * values.
 */
package com.cynotor.mobiledevice.settings.domain.model

data class MobileDeviceSettingsModel(
    val geoTrackingEnabled: Boolean,
    val specialOffersEnabled: Boolean,
    val onDemandLogRetrievalEnabled: Boolean?,
    val pushNotifications: PushNotificationsSettingsModel?
)
