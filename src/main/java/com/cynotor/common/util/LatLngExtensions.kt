package com.cynotor.common.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Calculation of distance between LatLng using the haversine formula
 * @param other LatLng to be measured
 */
fun LatLng.distanceInMeters(other: LatLng): Float {
    val deltaLat = Math.toRadians(other.latitude - latitude)
    val deltaLng = Math.toRadians(other.longitude - longitude)

    val a = sin(deltaLat / 2) * sin(deltaLat / 2) + cos(Math.toRadians(latitude)) *
            cos(Math.toRadians(other.latitude)) * sin(deltaLng / 2) * sin(deltaLng / 2)

    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return (EARTH_RADIUS * c * METER_CONVERSION).toFloat()
}

/**
 * Miles times 1609 gives meters. For example, 1 degree of latitude is 0.01745 rad × 3958.75 ≈ 69.1
 * miles ≈ 111,200 m.
 */
private const val EARTH_RADIUS = 3958.75 // in miles
private const val METER_CONVERSION = 1609
