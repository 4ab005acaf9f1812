/*
 * Wraps one LogDetail as a log entry and takes its timestamp and display string from it; the
 * second constructor builds that detail from text and time.
 */
package com.cynotor.common.analytics.data.repository

import java.time.Instant

data class UncollapsedLogDetails(val detail: LogDetail) : LogDetails {
    constructor(detail: String, timestamp: Instant) : this(LogDetail(detail, timestamp))

    override fun toDisplayString() = detail.toDisplayString()

    override val timestamp: Instant
        get() = detail.timestamp
}
