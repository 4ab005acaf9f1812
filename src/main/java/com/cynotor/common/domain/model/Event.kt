/*
 * Marks a one-shot event: consume returns true only on its first call, false afterwards.
 */
package com.cynotor.common.domain.model

open class Event {

    private var consumed = false

    val isConsumed: Boolean
        get() = consumed

    fun consume(): Boolean {
        return if (!consumed) {
            consumed = true
            return true
        } else {
            false
        }
    }
}
