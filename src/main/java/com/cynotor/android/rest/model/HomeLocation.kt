package com.cynotor.android.rest.model

import com.google.android.gms.maps.model.LatLng

/**
 * The home's position and the radius around it, in meters, that counts as home.
 */
data class HomeLocation(
    val geolocation: LatLng,
    val region: Float
)
