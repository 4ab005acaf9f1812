/*
 * Contract for a repository holding a writable push notifications settings model plus read-only
 * enabled, allowed and pending flags.
 */
package com.cynotor.mobiledevice.settings.domain.repository

import com.cynotor.mobiledevice.settings.domain.model.PushNotificationsSettingsModel

interface PushNotificationsSettingsRepository {
        var pushNotifications: PushNotificationsSettingsModel

        val isPushNotificationsEnabled: Boolean

        val isPushNotificationsAllowed: Boolean

        val isPushNotificationsPending: Boolean
    }
