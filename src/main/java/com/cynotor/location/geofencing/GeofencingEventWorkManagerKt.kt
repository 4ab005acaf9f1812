/*
 * Conversion helpers for packaging geofencing events: a geofence is reduced to its request id, and
 * a platform Location is wrapped in SimpleLocation.
 */
package com.cynotor.location.geofencing

import android.location.Location
import com.google.android.gms.location.Geofence
import com.cynotor.android.location.SimpleLocation
import com.cynotor.location.geofencing.data.model.GeofenceIdModel

fun List<Geofence>.toGeofenceIdModels() = map { GeofenceIdModel(it.requestId) }

fun Location.toSimpleLocation() = SimpleLocation(this)
