/*
 * Seven string constants that share the key_pref_ prefix and the _notification suffix. Each value
 * is fixed text, so editing one changes the key that every reader of that constant uses.
 */
package com.cynotor.mobiledevice.settings.domain.model

const val KEY_AWAY_MODE_NOTIFICATION = "key_pref_away_mode_notification"

const val KEY_HOME_MODE_NOTIFICATION = "key_pref_home_mode_notification"

const val KEY_EIQ_REMINDER_NOTIFICATION = "key_pref_eiq_reminder_notification"

const val KEY_ESR_NOTIFICATION = "key_pref_esr_notification"

const val KEY_INCIDENT_DETECTION_NOTIFICATION = "key_pref_incident_detection_notification"

const val KEY_LOW_BATTERY_NOTIFICATION = "key_pref_low_battery_notification"

const val KEY_OWD_NOTIFICATION = "key_pref_owd_notification"
