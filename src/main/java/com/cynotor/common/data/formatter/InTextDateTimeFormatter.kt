/*
 * Holds a date pattern for each language code, day-first for German, Italian, Spanish, French and
 * Dutch and month-first for English, plus an unpadded 24-hour time pattern.
 */
package com.cynotor.common.data.formatter

object InTextDateTimeFormatter {

    private const val DE_DATE_FORMAT = "d. MMMM"
    private const val EN_DATE_FORMAT = "MMMM d"
    private const val IT_DATE_FORMAT = "d MMMM"
    private const val TIME_FORMAT = "H:mm"
    private const val ES_DATE_FORMAT = "d MMMM"
    private const val FR_DATE_FORMAT = "d MMMM"
    private const val NL_DATE_FORMAT = "d MMMM"

    private val localeWithDateFormat = listOf(
        "en" to EN_DATE_FORMAT,
        "de" to DE_DATE_FORMAT,
        "it" to IT_DATE_FORMAT,
        "es" to ES_DATE_FORMAT,
        "fr" to FR_DATE_FORMAT,
        "nl" to NL_DATE_FORMAT
    )
}
