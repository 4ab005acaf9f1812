/*
 * Orders RawDateTime values field by field, from year down to second, so the first field that
 * differs decides the result.
 */
package com.cynotor.common.data.model

/**
 * Sorts a list of [RawDateTime] from oldest to newest.
 */
object RawDateTimeComparator : Comparator<RawDateTime> {

    override fun compare(a: RawDateTime, b: RawDateTime): Int {
        val first = if (a.year != b.year) {
            a.year
        } else if (a.month != b.month) {
            a.month
        } else if (a.day != b.day) {
            a.day
        } else if (a.hour != b.hour) {
            a.hour
        } else if (a.minute != b.minute) {
            a.minute
        } else {
            a.second
        }
        val second = if (a.year != b.year) {
            b.year
        } else if (a.month != b.month) {
            b.month
        } else if (a.day != b.day) {
            b.day
        } else if (a.hour != b.hour) {
            b.hour
        } else if (a.minute != b.minute) {
            b.minute
        } else {
            b.second
        }
        // For example, with the same year and months 3 and 7, this returns 3 - 7 = -4, so a sorts
        // first. It returns 0 only when all six fields match.
        return first - second
    }
}
