/*
 * Turns a remote message of type "geofencing-auto-show" or "geofencing-auto-hide" into a
 * notification action, first posting the matching event to the silent notification bus. Showing
 * builds a notification from the parsed message on the "location-channel" channel. Hiding cancels
 * that same notification, because both paths use one tag and one id.
 */
package com.cynotor.notifications.ui

import android.app.PendingIntent
import android.content.Context
import com.cynotor.home.ui.screen.HomeActivity
import com.cynotor.notifications.data.bus.SilentNotificationBus
import com.cynotor.notifications.data.model.autoHideNotification
import com.cynotor.notifications.data.model.autoShowNotification
import com.cynotor.notifications.ui.builder.GenericNotificationBuilder
import com.cynotor.notifications.ui.builder.NotificationBuilder

class SwitchToAutoNotificationBuilder(
    remoteMessage: Map<String, String>,
    private val silentNotificationBus: SilentNotificationBus
) : GenericNotificationBuilder(remoteMessage, "location-channel") {

    companion object {
        private const val TAG = "SwitchToAutoNotification"

        /**
         * The message's type field is matched against these two values; any other type yields no
         * action and posts nothing.
         */
        private const val TYPE_SHOW = "geofencing-auto-show"
        private const val TYPE_HIDE = "geofencing-auto-hide"

        /**
         * Fixed, so each show replaces the one before it and a hide always reaches it.
         */
        private val notificationId = -168731831
    }

    override fun createAction(context: Context): NotificationBuilder.NotificationAction? =
        when (type) {
            TYPE_SHOW -> {
                // The bus event is posted before building, so it goes out even when the message
                // has no notification part and null is returned.
                silentNotificationBus.post(autoShowNotification)
                buildShowNotification(context)?.let { showNotification ->
                    NotificationBuilder.NotificationAction.Present(showNotification)
                }
            }
            TYPE_HIDE -> {
                silentNotificationBus.post(autoHideNotification)
                NotificationBuilder.NotificationAction.Cancel(
                    tag = TAG,
                    notificationId = notificationId
                )
            }
            else -> null
        }

    private fun buildShowNotification(context: Context): NotificationBuilder.PresentableNotification? {
        // The pending intent is created even when the message carries no notification
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            HomeActivity.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return messageEntity
            ?.notification
            ?.let { notification ->
                buildPresentableNotification(
                    context = context,
                    notificationEntity = notification,
                    id = notificationId,
                    tag = TAG,
                    contentIntent = pendingIntent
                )
            }
    }
}
