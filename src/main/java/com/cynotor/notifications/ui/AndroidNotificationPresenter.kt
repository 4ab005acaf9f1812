/*
 * Applies a NotificationAction through the system NotificationManager: Cancel removes a
 * notification by id, adding its tag when one is set, and Present posts the built notification
 * under its tag and id. It returns false only when the NotificationManager cannot be obtained;
 * otherwise it returns true.
 */
package com.cynotor.notifications.ui

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.cynotor.notifications.ui.builder.NotificationBuilder

class AndroidNotificationPresenter(
    private val context: Context
): NotificationPresenter {
    override fun showNotification(notificationAction: NotificationBuilder.NotificationAction): Boolean {
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            ?: return false

        when(notificationAction) {
            is NotificationBuilder.NotificationAction.Cancel -> {
                with (notificationAction) {
                    // Android identifies a tagged notification by its tag and id together, so
                    // cancelling by id alone would not remove it.
                    if (tag != null) {
                        manager.cancel(tag, notificationId)
                    } else {
                        manager.cancel(notificationId)
                    }
                }
            }
            is NotificationBuilder.NotificationAction.Present -> {
                manager.notify(
                    notificationAction.notification.tag,
                    notificationAction.notification.id,
                    notificationAction.notification.notification
                )
            }
        }

        return true
    }
}
