/*
 * Seven boolean reminder flags, read and written as one object by
 * MobileDeviceSettingsInteractorImpl.
 */
package com.cynotor.mobiledevice.settings.domain.model

data class PushNotificationsSettingsModel(
    val lowBatteryReminder: Boolean,
    val awayModeReminder: Boolean,
    val homeModeReminder: Boolean,
    val openWindowReminder: Boolean,
    val energySavingsReportReminder: Boolean,
    val incidentDetection: Boolean,
    val energyIqReminder: Boolean
)
