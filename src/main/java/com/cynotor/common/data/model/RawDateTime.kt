package com.cynotor.common.data.model

/**
 * A date and time as its calendar fields, with no time zone.
 */
data class RawDateTime(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int
)
