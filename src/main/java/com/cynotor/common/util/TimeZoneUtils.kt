/*
 * Class holding one private nullable Joda DateTimeZone, starting as null.
 */
package com.cynotor.common.util

import org.joda.time.DateTimeZone

class TimeZoneUtils {
    private var timeZone: DateTimeZone? = null
}
