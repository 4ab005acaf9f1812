/*
 * Singleton silent notification for zones with an open window, with a fixed id.
 */
package com.cynotor.notifications.data.model

object OnZonesWithOpenWindowDetectedNotification: SilentNotification {
    override val id: String
        get() = "onZonesWithOpenWindowDetected"
}
