/*
 * Ring buffer holding at most maxSize LogDetails, keyed by slot. circleIndex is the last written
 * slot and starts at -1, so with maxSize 3, adds fill slots 0, 1 and 2, then overwrite 0. add,
 * takeLast and insertBackwards lock the instance, but joinLines reads without that lock.
 */
package com.cynotor.common.analytics.data.repository

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class CircularSizeLimitedLogDetailQueue(
        private val maxSize: Int
) {

    private val elements = ConcurrentHashMap<Int, LogDetails>(maxSize)
    private val circleIndex = AtomicInteger(-1)

    @Synchronized
    fun add(element: LogDetails) {
        val index = circleIndex.updateAndGet { currentIndex -> (currentIndex + 1) % maxSize }
        elements[index] = element
    }

    @Synchronized
    fun takeLast(numberOfElements: Int): List<LogDetails>? {
        val startIndex = circleIndex.get()
        val lastElements = (startIndex - numberOfElements + 1..startIndex)
                .mapNotNull { index -> elements[index % maxSize] }
        return lastElements.takeUnless { it.size != numberOfElements }
    }

    fun joinLines(maxNumberOfLines: Int): String = elements.values
            .sorted()
            .takeLast(maxNumberOfLines)
            .joinToString(separator = "\n") { detail -> detail.toDisplayString() }

    @Synchronized
    fun insertBackwards(indexOffsetBackwards: Int, element: LogDetails) {
        val startIndex = circleIndex.get()

        val newIndex = circleIndex.updateAndGet { index -> index - indexOffsetBackwards }
        startIndex.downTo(newIndex + 1).forEach { index -> elements.remove(index % maxSize) }
        elements[newIndex] = element
    }
}
