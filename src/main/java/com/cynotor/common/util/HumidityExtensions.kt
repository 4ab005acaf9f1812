/*
 * Formats a nullable integer as a percent string, or empty when null.
 */
package com.cynotor.common.util

fun Int?.formatHumidity() = if (this == null) "" else "$this%"
