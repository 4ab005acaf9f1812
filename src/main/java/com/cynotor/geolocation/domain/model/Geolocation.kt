package com.cynotor.geolocation.domain.model

/**
 * A position sent to the web app in "onNewGeolocation".
 */
internal data class Geolocation(
    val latitude: Double,
    val longitude: Double
)
