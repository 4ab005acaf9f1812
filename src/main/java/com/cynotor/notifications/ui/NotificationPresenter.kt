/*
 * Contract for applying a NotificationAction to the system; the Boolean reports whether it could
 * be applied.
 */
package com.cynotor.notifications.ui

import com.cynotor.notifications.ui.builder.NotificationBuilder

interface NotificationPresenter {
    fun showNotification(notificationAction: NotificationBuilder.NotificationAction): Boolean
}
