package com.cynotor.common.util

import java.util.Locale

/**
 * A fixed UK locale, independent of the device's default locale.
 */
private val DEFAULT_LOCALE: Locale = Locale.UK

/**
 * A temperature as shown on a room: with one decimal when the room's step is fractional (0.1 or
 * 0.5), none when it is whole (1); without a step, whole values lose their decimal. Null when
 * there is no temperature.
 */
fun formatTemperatureText(temperature: Float?, step: Float?): String? {
    if (temperature == null) return null
    val wholeSteps = (step ?: temperature) % 1f == 0f
    return String.format(DEFAULT_LOCALE, if (wholeSteps) "%.0f" else "%.1f", temperature)
}
