/*
 * Holds one timestamped log line; ordering uses only the timestamp, and the display string puts
 * the timestamp before the text.
 */
package com.cynotor.common.analytics.data.repository

import java.time.Instant

data class LogDetail(val text: String,
                     val timestamp: Instant) : Comparable<LogDetail> {
    override fun compareTo(other: LogDetail) = this.timestamp.compareTo(other.timestamp)

    fun toDisplayString() = "$timestamp $text"
}
