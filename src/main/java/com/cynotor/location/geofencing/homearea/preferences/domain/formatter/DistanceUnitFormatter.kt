/*
 * Declares how a distance in meters is turned into display text for a chosen unit.
 */
package com.cynotor.location.geofencing.homearea.preferences.domain.formatter

import com.cynotor.location.geofencing.homearea.preferences.domain.model.DistanceUnit

internal interface DistanceUnitFormatter {
    fun formatDistance(distanceFromCenterM: Float, unit: DistanceUnit): String
}
