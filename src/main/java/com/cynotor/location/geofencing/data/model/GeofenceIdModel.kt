/*
 * Wraps one geofence request ID, listed in a geofencing event.
 */
package com.cynotor.location.geofencing.data.model

data class GeofenceIdModel(val requestId: String)
