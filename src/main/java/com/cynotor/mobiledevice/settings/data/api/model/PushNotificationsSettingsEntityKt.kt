/*
 * Converts push notification settings between the domain model and the API entity in both
 * directions, filling null entity flags with defaults.
 */
package com.cynotor.mobiledevice.settings.data.api.model

import com.cynotor.mobiledevice.settings.domain.model.PushNotificationsSettingsModel

/**
 * Arguments are positional, so their order must follow the entity constructor's parameter order.
 */
fun PushNotificationsSettingsModel.toPushNotificationsSettingsEntity(): PushNotificationsSettingsEntity {
    return PushNotificationsSettingsEntity(
            this.lowBatteryReminder,
            this.awayModeReminder,
            this.homeModeReminder,
            this.openWindowReminder,
            this.energySavingsReportReminder,
            this.incidentDetection,
            this.energyIqReminder)
}

/**
 * Null becomes true, except energyIqReminder, which becomes false; an all-null entity yields six
 * enabled reminders.
 */
fun PushNotificationsSettingsEntity.toPushNotificationsSettingsModel(): PushNotificationsSettingsModel {
    return PushNotificationsSettingsModel(
            this.lowBatteryReminder ?: true,
            this.awayModeReminder ?: true,
            this.homeModeReminder ?: true,
            this.openWindowReminder ?: true,
            this.energySavingsReportReminder ?: true,
            this.incidentDetection ?: true,
            this.energyIqReminder ?: false)
}
