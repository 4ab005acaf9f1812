/*
 * Handles push messages of type "energy-iq-reminder", using the type and messageEntity supplied by
 * GenericNotificationBuilder. On a type match it posts the reminder URL on the silent notification
 * bus. If the message also carries a notification body, it returns a Present action built on the
 * general channel with a pending intent from StartupActivity.getDeepLinkPendingIntent for the same
 * URL.
 */
package com.cynotor.notifications.ui

import android.app.PendingIntent
import android.content.Context
import com.cynotor.common.analytics.domain.constants.Analytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.model.OnInternalUrlNotification
import com.cynotor.notifications.ui.builder.GenericNotificationBuilder
import com.cynotor.notifications.ui.builder.NotificationBuilder
import com.cynotor.notifications.ui.builder.NotificationBuilder.PresentableNotification
import com.cynotor.startup.ui.StartupActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EIQReminderNotificationBuilder(
    remoteMessage: Map<String, String>,
    private val silentNotificationBus: SilentNotificationBus
): GenericNotificationBuilder(
    remoteMessage,
    "general-channel"
), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so the repository is looked up only when a
     * reminder is actually tracked.
     */
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun createAction(context: Context): NotificationBuilder.NotificationAction? {
        if (type != TYPE) return null

        // Posted before the notification body is checked, so the bus receives the URL even when no
        // visible notification is built.
        silentNotificationBus.post(OnInternalUrlNotification(URL))

        return messageEntity?.notification?.let { notification ->
            NotificationBuilder.NotificationAction.Present(
                createReminderNotification(context, notification))
        }
    }

    fun createReminderNotification(
        context: Context,
        notificationEntity: MessageEntity.NotificationEntity
    ): PresentableNotification {
        // Because createAction calls this only inside the body check, the shown event is logged
        // only when a notification is actually built.
        trackNotificationShown()
        return buildPresentableNotification(
            context,
            notificationEntity,
            -603719660,
            TYPE,
            createPendingIntent(context)
        )
    }

    fun createPendingIntent(context: Context): PendingIntent {
        return StartupActivity.getDeepLinkPendingIntent(context, URL)
    }

    fun trackNotificationShown() {
        analyticsRepository.logAnalyticsEvent(Analytics.Notification.ShowNotification(URL))
    }

    companion object {
        private const val TYPE = "energy-iq-reminder"
        private const val URL = "tado://energy-iq-reminder"
    }
}
