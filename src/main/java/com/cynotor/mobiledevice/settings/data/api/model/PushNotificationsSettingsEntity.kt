/*
 * Push notification flags in API form; each may be null, which the domain mapping replaces with a
 * default.
 */
package com.cynotor.mobiledevice.settings.data.api.model

data class PushNotificationsSettingsEntity(

    val lowBatteryReminder: Boolean?,
    val awayModeReminder: Boolean?,
    val homeModeReminder: Boolean?,
    val openWindowReminder: Boolean?,
    val energySavingsReportReminder: Boolean?,
    val incidentDetection: Boolean?,
    val energyIqReminder: Boolean?
)
