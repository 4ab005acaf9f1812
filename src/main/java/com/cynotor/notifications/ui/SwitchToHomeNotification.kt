package com.cynotor.notifications.ui

import android.app.Notification
import android.content.Context
import android.provider.Settings
import com.cynotor.R
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.startup.ui.StartupActivity
import o4.k_2

class SwitchToHomeNotification(
    private val repository: PushNotificationsSettingsRepository
) : OneTimeBaseNotification() {

    /**
     * Posted on "location-channel", like the away and auto notifications.
     */
    override fun buildNotification(ctx: Context): Notification = k_2.e_2(ctx, "location-channel")
        .k(ctx.getString(R.string.skills_autoAdjust_locationBasedControl_notifications_switchToHomeTitle))
        .j(getLocalizedText(ctx, R.string.skills_autoAdjust_locationBasedControl_notifications_switchToHomeMessage))
        .A(vibrationPattern())
        .x(Settings.System.DEFAULT_NOTIFICATION_URI)
        .w(R.drawable.ic_home_white)
        .t(true)
        .f(true)
        .i(StartupActivity.getActivityPendingIntent(ctx))
        .c()

    /**
     * Shown only while the repository reports push notifications as pending; otherwise the call
     * does nothing.
     */
    override fun show(ctx: Context) {
        if (repository.isPushNotificationsPending) {
            super.show(ctx)
        }
    }
}
