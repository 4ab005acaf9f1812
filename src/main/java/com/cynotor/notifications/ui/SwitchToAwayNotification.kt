/*
 * Builds and shows a fixed "switch to away" notification on the "location-channel" channel, with
 * localized title and text, the default sound, vibration and a tap that opens the startup screen.
 * Showing is skipped unless the settings repository reports push notifications as allowed.
 */
package com.cynotor.notifications.ui

import android.app.Notification
import android.content.Context
import android.provider.Settings
import com.cynotor.R
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.startup.ui.StartupActivity
import androidx.core.app.NotificationCompat

class SwitchToAwayNotification(
    private val repository: PushNotificationsSettingsRepository
) : OneTimeBaseNotification() {

    override fun buildNotification(ctx: Context): Notification = NotificationCompat.Builder(ctx, "location-channel")
        .setContentTitle(ctx.getString(R.string.skills_autoAdjust_locationBasedControl_notifications_switchToAwayTitle))
        .setContentText(getLocalizedText(ctx, R.string.skills_autoAdjust_locationBasedControl_notifications_switchToAwayMessage))
        .setVibrate(vibrationPattern())
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setSmallIcon(R.drawable.ic_away_white)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentIntent(StartupActivity.getActivityPendingIntent(ctx))
        .build()

    override fun show(ctx: Context) {
        if (repository.isPushNotificationsAllowed) {
            super.show(ctx)
        }
    }
}
