/*
 * Polls each element and passes it to the consumer until the list is empty; a stored null element
 * also ends the loop.
 */
package com.cynotor.webview.communication.domain.usecase

import java.util.LinkedList

internal fun <T> LinkedList<T>.drain(consumer: (T) -> Unit) {
    var element: T? = poll()
    while (element != null) {
        consumer(element)
        element = poll()
    }
}
