package com.cynotor.android.utils

import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

object TimeUtils {

    /** The zone for an id such as "Europe/Berlin". */
    @JvmStatic
    fun getTimeZone(zoneId: String): DateTimeZone = DateTimeZone.forID(zoneId)

    /** Milliseconds since midnight of a time of day such as "07:30". */
    @JvmStatic
    fun parseTime(time: String): Int = LocalTime.parse(time).millisOfDay
}
