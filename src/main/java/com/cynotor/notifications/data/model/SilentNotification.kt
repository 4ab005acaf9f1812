package com.cynotor.notifications.data.model

/**
 * Silent notification consumed within the application.
 */
interface SilentNotification {

    /**
     * The identifier of the message type.
     */
    val id: String
}
