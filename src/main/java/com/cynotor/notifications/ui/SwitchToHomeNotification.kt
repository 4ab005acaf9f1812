/*
 * Builds and shows a fixed "switch to home" notification on the "location-channel" channel, with
 * localized title and text, the default sound, vibration and a tap that opens the startup screen.
 */
package com.cynotor.notifications.ui

import android.app.Notification
import android.content.Context
import android.provider.Settings
import com.cynotor.R
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.startup.ui.StartupActivity
import androidx.core.app.NotificationCompat

class SwitchToHomeNotification(
    private val repository: PushNotificationsSettingsRepository
) : OneTimeBaseNotification() {

    override fun buildNotification(ctx: Context): Notification = NotificationCompat.Builder(ctx, "location-channel")
        .setContentTitle(ctx.getString(R.string.skills_autoAdjust_locationBasedControl_notifications_switchToHomeTitle))
        .setContentText(getLocalizedText(ctx, R.string.skills_autoAdjust_locationBasedControl_notifications_switchToHomeMessage))
        .setVibrate(vibrationPattern())
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setSmallIcon(R.drawable.ic_home_white)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentIntent(StartupActivity.getActivityPendingIntent(ctx))
        .build()

    /**
     * The repository flag is read on every call, so a change in settings takes effect on the next
     * show without rebuilding this object.
     */
    override fun show(ctx: Context) {
        if (repository.isPushNotificationsPending) {
            super.show(ctx)
        }
    }
}
