/*
 * Contract for builders that turn a message into an action. The action either presents a built
 * notification under an id and tag or cancels one by tag and id. It is null when the message is
 * not handled.
 */
package com.cynotor.notifications.ui.builder

import android.app.Notification
import android.content.Context

interface NotificationBuilder {

    data class PresentableNotification(val notification: Notification, val id: Int, val tag: String?)

    sealed class NotificationAction {
        data class Present(val notification: PresentableNotification) : NotificationAction()
        data class Cancel(val tag: String?, val notificationId: Int) : NotificationAction()
    }

    fun createAction(context: Context): NotificationAction?
}
