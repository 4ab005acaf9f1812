/*
 * Turns a distance in meters into a display string: metric stays in meters, while imperial first
 * converts to feet and then picks miles, yards or feet by the size of the distance.
 */
package com.cynotor.location.geofencing.homearea.preferences.domain.formatter

import com.cynotor.common.util.formatDecimals
import com.cynotor.common.util.roundToTens
import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

internal class DistanceUnitFormatterImpl : DistanceUnitFormatter {

    override fun formatDistance(distanceFromCenterM: Float, unit: DistanceUnit): String =
        when (unit) {
            DistanceUnit.METRIC -> formatMetric(distanceFromCenterM)
            DistanceUnit.IMPERIAL -> formatImperial(distanceFromCenterM.toFeet())
        }

    /**
     * The thresholds are checked in order. For example, 1000 m is 3280.84 ft, about 0.62 mi, so
     * miles are used. 300 m is 984.25 ft, under half a mile but at least 900 ft, so it becomes
     * about 328 yd.
     */
    fun formatImperial(feet: Float): String {
        val miles = feet / FEET_PER_MILE

        return when {
            miles >= 0.5f -> "${miles.formatDecimals(2)} mi"
            feet >= 900f -> "${(feet / FEET_PER_YARD).roundToTens()} yd"
            else -> "${feet.roundToTens()} ft"
        }
    }

    fun formatMetric(distanceFromCenterM: Float): String = "${distanceFromCenterM.roundToTens()} m"

    fun Float.toFeet(): Float = this * FEET_PER_METER

    private companion object {
        const val FEET_PER_YARD = 3f
        const val FEET_PER_MILE = 5280f
        const val FEET_PER_METER = 3.28084f
    }
}
