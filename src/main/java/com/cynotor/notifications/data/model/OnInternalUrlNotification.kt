/*
 * Silent notification carrying a private url; its id is the same whatever the url.
 */
package com.cynotor.notifications.data.model

class OnInternalUrlNotification(private val url: String) : SilentNotification {

    override val id: String
        get() = "internalUrlNotification"
}
