/*
 * Common type for stored log entries, ordered by timestamp alone, with each entry supplying its
 * own display text.
 */
package com.cynotor.common.analytics.data.repository

import java.time.Instant

sealed interface LogDetails : Comparable<LogDetails> {
    val timestamp: Instant

    override fun compareTo(other: LogDetails) = this.timestamp.compareTo(other.timestamp)

    fun toDisplayString(): String
}
