package com.cynotor.android.notifications

import android.app.Activity
import android.content.Context

/**
 * The app's condition notifications by type; each is re-checked when the home screen resumes and
 * when airplane mode changes.
 */
object NotificationUtil {

    @JvmField
    val notifications: Map<Int, BaseNotification> = listOf(
        NoInternetNotification(),
        LocationSettingsNotification(),
        BatteryOptimizationNotification(),
        PermissionAutoRevokeNotification()
    ).associateBy { it.type }

    @JvmStatic
    fun refreshNotifications(context: Context) {
        notifications.values.forEach { it.refresh(context) }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        refreshNotifications(activity.applicationContext)
    }
}
