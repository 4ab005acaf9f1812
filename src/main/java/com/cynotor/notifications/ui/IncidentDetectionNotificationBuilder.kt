/*
 * Turns an "incident-detection" push message into a Present action. On a type match it first posts
 * an OnIncidentDetectionNotification event on the silent bus. It then builds a notification
 * carrying a PendingIntent that starts HomeActivity's intent, but only if the message carries a
 * notification body; otherwise createAction returns null.
 */
package com.cynotor.notifications.ui

import android.app.PendingIntent
import android.content.Context
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.model.OnIncidentDetectionNotification
import com.cynotor.notifications.ui.builder.GenericNotificationBuilder
import com.cynotor.notifications.ui.builder.NotificationBuilder
import com.cynotor.notifications.ui.builder.NotificationBuilder.PresentableNotification

class IncidentDetectionNotificationBuilder(
    remoteMessage: Map<String, String>,
    private val silentNotificationBus: SilentNotificationBus
) :
    GenericNotificationBuilder(
        remoteMessage,
        "general-channel"
    ) {

    fun createIncidentNotification(context: Context): PresentableNotification? {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // replaces its extras with this intent's. FLAG_IMMUTABLE keeps receivers from altering it.
        // The intent is built even when no notification body follows.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            HomeActivity.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return messageEntity
            ?.notification
            ?.let {
                buildPresentableNotification(
                    context,
                    it,
                    notificationId,
                    TAG,
                    pendingIntent
                )
            }
    }

    override fun createAction(context: Context): NotificationBuilder.NotificationAction? {
        if (type != TYPE) return null
        silentNotificationBus.post(OnIncidentDetectionNotification())
        return createIncidentNotification(context)
            ?.let(NotificationBuilder.NotificationAction::Present)
    }

    companion object {
        private const val TAG = "IncidentDetectionNotification"
        private const val TYPE = "incident-detection"
        private val notificationId = 1765546558
    }
}
