/*
 * Settings payload for one mobile device, exchanged with the settings endpoints; every field is
 * nullable.
 */
package com.cynotor.mobiledevice.settings.data.api.model

data class MobileDeviceSettingsEntity(

    val geoTrackingEnabled: Boolean?,
    val specialOffersEnabled: Boolean?,
    val onDemandLogRetrievalEnabled: Boolean?,
    val pushNotifications: PushNotificationsSettingsEntity?)
