package com.cynotor.location.geofencing.homearea.preferences.data.model

import com.google.android.gms.maps.model.LatLng

/**
 * Represents the model for the fence.
 * @param[location] The [LatLng] representation of the fence.
 * @param radiusInMeters The radius of the fence, in meters.
 */
data class FenceModel(
    val location: LatLng,
    val radiusInMeters: Float,
)
