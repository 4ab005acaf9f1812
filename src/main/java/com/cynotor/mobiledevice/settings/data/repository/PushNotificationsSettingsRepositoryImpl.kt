/*
 * Persists seven push notification reminder flags in SharedPreferences, one boolean key each. The
 * pushNotifications property is the entry point. Setting it writes all keys in one editor batch.
 * Reading it assembles a fresh model from per-key readers, each with its own default. Nothing is
 * cached, so every read reflects the latest write.
 */
package com.cynotor.mobiledevice.settings.data.repository

import android.content.SharedPreferences

import com.cynotor.mobiledevice.settings.domain.model.PushNotificationsSettingsModel
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository

class PushNotificationsSettingsRepositoryImpl(private val sharedPref: SharedPreferences) : PushNotificationsSettingsRepository {

    /**
     * Renaming a key orphans values already stored under it, so readers fall back to their
     * defaults.
     */
    companion object {
        const val KEY_LOW_BATTERY_NOTIFICATION_PREFS : String = "key_pref_low_battery_notification"
        const val KEY_OPEN_WINDOW_REMINDER_NOTIFICATION_PREFS : String = "key_pref_owd_notification"
        const val KEY_AWAY_MODE_REMINDER_NOTIFICATION_PREFS : String = "key_pref_away_mode_notification"
        const val KEY_HOME_MODE_REMINDER_NOTIFICATION_PREFS : String = "key_pref_home_mode_notification"

        const val KEY_ENERGY_SAVINGS_REPORT_REMINDER_NOTIFICATION_PREFS : String = "key_pref_esr_notification"
        const val KEY_INCIDENT_DETECTION_NOTIFICATION_PREFS : String = "key_pref_incident_detection_notification"
        const val KEY_ENERGY_IQ_REMINDER_NOTIFICATION_PREFS : String = "key_pref_eiq_reminder_notification"
    }

    /**
     * The second, third and fourth arguments come from isPushNotificationsAllowed,
     * isPushNotificationsPending and isPushNotificationsEnabled. These read the away mode, home
     * mode and open window keys; the rest come from the per-reminder functions.
     */
    override var pushNotifications: PushNotificationsSettingsModel
        set(value) = savePushNotifications(value)
        get() {
        return PushNotificationsSettingsModel(
            isLowBatteryNotificationEnabled(),
            isPushNotificationsAllowed,
            isPushNotificationsPending,
            isPushNotificationsEnabled,
            isEnergySavingsReportNotificationEnabled(),
            isIncidentDetectionNotificationEnabled(),
            isEnergyIqReminderNotificationEnabled())
    }

    /**
     * Reads the open window reminder key, true when absent.
     */
    override val isPushNotificationsEnabled: Boolean get() {
        return sharedPref.getBoolean(KEY_OPEN_WINDOW_REMINDER_NOTIFICATION_PREFS, true)
    }

    /**
     * Reads the away mode reminder key, true when absent.
     */
    override val isPushNotificationsAllowed: Boolean get() {
        return sharedPref.getBoolean(KEY_AWAY_MODE_REMINDER_NOTIFICATION_PREFS, true)
    }

    /**
     * All seven puts share one editor, so a single apply() stores them together.
     */
    private fun savePushNotifications(pushNotifications: PushNotificationsSettingsModel) {
        sharedPref.edit()
                .putBoolean(KEY_LOW_BATTERY_NOTIFICATION_PREFS, pushNotifications.lowBatteryReminder)
                .putBoolean(KEY_AWAY_MODE_REMINDER_NOTIFICATION_PREFS, pushNotifications.awayModeReminder)
                .putBoolean(KEY_HOME_MODE_REMINDER_NOTIFICATION_PREFS, pushNotifications.homeModeReminder)
                .putBoolean(KEY_OPEN_WINDOW_REMINDER_NOTIFICATION_PREFS, pushNotifications.openWindowReminder)
                .putBoolean(KEY_ENERGY_SAVINGS_REPORT_REMINDER_NOTIFICATION_PREFS, pushNotifications.energySavingsReportReminder)
                .putBoolean(KEY_INCIDENT_DETECTION_NOTIFICATION_PREFS, pushNotifications.incidentDetection)
                .putBoolean(KEY_ENERGY_IQ_REMINDER_NOTIFICATION_PREFS, pushNotifications.energyIqReminder).apply()
    }

    /**
     * Reads the home mode reminder key, true when absent.
     */
    override val isPushNotificationsPending: Boolean get() {
        return sharedPref.getBoolean(KEY_HOME_MODE_REMINDER_NOTIFICATION_PREFS, true)
    }

    /**
     * This is the only flag here defaulting to false, matching the energyIqReminder null default
     * in the entity-to-model mapping.
     */
    fun isEnergyIqReminderNotificationEnabled(): Boolean {
        return sharedPref.getBoolean(KEY_ENERGY_IQ_REMINDER_NOTIFICATION_PREFS, false)
    }

    /**
     * Like every reader but the energy IQ one, an unset key reports the reminder as enabled.
     */
    fun isEnergySavingsReportNotificationEnabled(): Boolean {
        return sharedPref.getBoolean(KEY_ENERGY_SAVINGS_REPORT_REMINDER_NOTIFICATION_PREFS, true)
    }

    fun isIncidentDetectionNotificationEnabled(): Boolean {
        return sharedPref.getBoolean(KEY_INCIDENT_DETECTION_NOTIFICATION_PREFS, true)
    }

    fun isLowBatteryNotificationEnabled(): Boolean {
        return sharedPref.getBoolean(KEY_LOW_BATTERY_NOTIFICATION_PREFS, true)
    }
}
