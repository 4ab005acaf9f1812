/*
 * Process-wide bus backed by a PublishSubject: post delivers to every current observer, and an
 * observer subscribing later sees only notifications posted after it subscribed.
 */
package com.cynotor.notifications.data.bus

import com.cynotor.notifications.data.model.SilentNotification
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object SilentNotificationBusImpl : SilentNotificationBus {

    private val bus = PublishSubject.create<SilentNotification>()

    override fun post(message: SilentNotification) {
        bus.onNext(message)
    }

    override fun observe(): Observable<SilentNotification> = bus
}
