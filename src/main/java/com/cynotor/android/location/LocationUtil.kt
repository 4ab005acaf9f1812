package com.cynotor.android.location

import android.location.Location
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LocationUtil {

    /**
     * One line per fix, e.g. "14:02:11 52.520008,13.404954 ±12m gps".
     */
    @JvmStatic
    fun formatLocation(location: Location): String =
        format(location.time, location.latitude, location.longitude, location.accuracy, location.provider)

    @JvmStatic
    fun formatLocation(location: SimpleLocation): String =
        format(location.time, location.latitude, location.longitude, location.accuracy, location.provider)

    private fun format(time: Long, latitude: Double, longitude: Double, accuracy: Float, provider: String?) =
        String.format(
            Locale.US,
            "%s %.6f,%.6f ±%.0fm %s",
            SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(time)),
            latitude,
            longitude,
            accuracy,
            provider ?: "-"
        )
}
