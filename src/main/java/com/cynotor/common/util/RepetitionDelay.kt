package com.cynotor.common.util

/**
 * Delay helper class that makes sure that the desired repetition interval is upkept even if the calling process / repeated action
 * goes the [desiredRepetitionInterval].
 */
internal class RepetitionDelay(private val desiredRepetitionInterval: Long) {

    /**
     * Starts at construction time, so the first delay counts from the creation of this object.
     */
    private var lastActionStart: Long = System.currentTimeMillis()

    /**
     * With a 10000 ms interval and an action that started 3000 ms ago, this returns 7000. After
     * 12000 ms it returns 0, never a negative value.
     */
    fun getRemainingDelay() =
        (desiredRepetitionInterval - (System.currentTimeMillis() - lastActionStart)).coerceAtLeast(0)

    fun restart() {
        lastActionStart = System.currentTimeMillis()
    }
}
