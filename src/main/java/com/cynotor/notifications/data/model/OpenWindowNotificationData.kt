/*
 * Payload listing the zones reported by an open window notification.
 */
package com.cynotor.notifications.data.model

data class OpenWindowNotificationData(
    val zones: List<OpenWindowZone>
)
