/*
 * Immutable group of log lines shown as one entry, plus how many more times the whole group
 * repeated. merge and incrementRepeat return new instances rather than changing this one.
 * matchesTexts compares the group's line texts, in order, with a given list.
 */
package com.cynotor.common.analytics.data.repository

import java.time.Instant

internal class CollapsedLogDetails(
        private val details: List<LogDetail>,
        private val timesRepeated: Int = 0
) : LogDetails {

    /**
     * Taken from the first detail in list order, not sorted order; first() throws on an empty
     * list.
     */
    override val timestamp: Instant
        get() = details.first().timestamp

    /**
     * With two lines and timesRepeated 3, this prints "(last 2 lines repeated 3 more times...)"
     * followed by both lines in sorted order.
     */
    override fun toDisplayString(): String = buildString {
        if (timesRepeated > 0) {
            append("(last ${details.size} lines repeated $timesRepeated more times...)\n")
        }
        append(details.sorted().joinToString(separator = "\n") { detail -> detail.toDisplayString() })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollapsedLogDetails) return false

        if (details != other.details) return false
        if (timesRepeated != other.timesRepeated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        result = 31 * result + timesRepeated.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollapsedLogDetails(details=$details, timesRepeated=$timesRepeated)"
    }

    fun merge(other: UncollapsedLogDetails): CollapsedLogDetails = CollapsedLogDetails(details + other.detail, timesRepeated)

    fun matchesTexts(detailTexts: List<String>) : Boolean = details.map { it.text } == detailTexts

    fun incrementRepeat(): LogDetails = CollapsedLogDetails(details, timesRepeated + 1)
}
