/*
 * Silent notification whose id is always the fixed string eiqReminderNotification.
 */
package com.cynotor.notifications.data.model

class EIQReminderNotification : SilentNotification {
    override val id: String
        get() = "eiqReminderNotification"
}
