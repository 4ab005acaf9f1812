/*
 * Supplies the day label and the hours-and-minutes label that TimerTextFormatter.format picks
 * between, filling string resources through StringRepository; for example, 90 seconds rounds up to
 * 2 minutes and reaches formatHoursAndMinutes(0, 2).
 */
package com.cynotor.common.util

import com.cynotor.R
import com.cynotor.common.domain.repository.StringRepository

class TimerTextFormatterImpl(
    private val stringRepository: StringRepository
) : TimerTextFormatter {

    override fun formatDays(days: Int): String =
        stringRepository.formatString(R.string.components_timer_daysLabel, days)

    override fun formatHoursAndMinutes(hours: Int, minutes: Int): String =
        stringRepository.formatString(R.string.components_timer_hoursMinutesLabel, hours, minutes)
}
