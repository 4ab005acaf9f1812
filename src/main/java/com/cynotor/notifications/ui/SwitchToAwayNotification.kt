package com.cynotor.notifications.ui

import android.app.Notification
import android.content.Context
import android.provider.Settings
import com.cynotor.R
import com.cynotor.mobiledevice.settings.domain.repository.PushNotificationsSettingsRepository
import com.cynotor.startup.ui.StartupActivity
import o4.k_2

class SwitchToAwayNotification(
    private val repository: PushNotificationsSettingsRepository
) : OneTimeBaseNotification() {

    /**
     * Posted on "location-channel", the same channel as the switch-to-home and switch-to-auto
     * notifications.
     */
    override fun buildNotification(ctx: Context): Notification = k_2.e_2(ctx, "location-channel")
        .k(ctx.getString(R.string.skills_autoAdjust_locationBasedControl_notifications_switchToAwayTitle))
        .j(getLocalizedText(ctx, R.string.skills_autoAdjust_locationBasedControl_notifications_switchToAwayMessage))
        .A(vibrationPattern())
        .x(Settings.System.DEFAULT_NOTIFICATION_URI)
        .w(R.drawable.ic_away_white)
        .t(true)
        .f(true)
        .i(StartupActivity.getActivityPendingIntent(ctx))
        .c()

    /**
     * Shown only when the repository reports push notifications as allowed; otherwise the call
     * does nothing.
     */
    override fun show(ctx: Context) {
        if (repository.isPushNotificationsAllowed()) {
            super.show(ctx)
        }
    }
}
