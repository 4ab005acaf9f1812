package com.cynotor.notifications.data.bus

import com.cynotor.notifications.data.model.SilentNotification
import io.reactivex.Observable

/**
 * Bus for silent notifications.
 */
interface SilentNotificationBus {

    /**
     * Post a [SilentNotification] to the bus.
     */
    fun post(message: SilentNotification)

    /**
     * Observe posted [SilentNotification]s.
     */
    fun observe(): Observable<SilentNotification>
}
