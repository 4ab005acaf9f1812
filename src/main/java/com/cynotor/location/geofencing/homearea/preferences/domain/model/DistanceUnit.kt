/*
 * The system of units for showing the home fence distance.
 */
package com.cynotor.location.geofencing.homearea.preferences.domain.model

enum class DistanceUnit {
    METRIC,
    IMPERIAL
}
