/*
 * Holds elements until a subscriber is set, then replays them oldest first and hands later ones
 * straight to it; every method locks on the instance.
 */
package com.cynotor.webview.communication.domain.usecase

import java.util.LinkedList

class BufferingQueue<T : Any> {
    private var subscriber: ((T) -> Unit)? = null
    private val queue: LinkedList<T> = LinkedList()

    @Synchronized
    fun accept(element: T) {
        subscriber?.invoke(element) ?: queue.push(element)
    }

    @Synchronized
    fun subscribe(subscriber: (T) -> Unit) {
        this.subscriber = subscriber
        while (queue.isNotEmpty()) {
            // push adds at the head, so taking from the tail replays elements in arrival order.
            subscriber.invoke(queue.removeLast())
        }
    }

    @Synchronized
    fun unsubscribe() {
        subscriber = null
    }
}
