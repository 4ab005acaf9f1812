package com.cynotor.common.util

/**
 * 24 hours × 60 minutes × 60 seconds = 86400.
 */
private const val ONE_DAY_IN_SECONDS = 86400

interface TimerTextFormatter {
    /**
     * From one day on, whole days; below that hours and minutes, rounded up to the minute so a
     * running timer never reads 0:00.
     */
    fun format(seconds: Int): String {
        if (seconds >= ONE_DAY_IN_SECONDS) return formatDays(seconds / ONE_DAY_IN_SECONDS)
        val minutes = (seconds + 59) / 60
        return formatHoursAndMinutes(minutes / 60, minutes % 60)
    }

    fun formatDays(days: Int): String

    fun formatHoursAndMinutes(hours: Int, minutes: Int): String
}
