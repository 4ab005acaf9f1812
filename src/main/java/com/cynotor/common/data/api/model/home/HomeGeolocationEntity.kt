/*
 * Carries a latitude and longitude pair and copies both values unchanged into the domain
 * geolocation model.
 */
package com.cynotor.common.data.api.model.home

import com.cynotor.common.domain.model.home.HomeGeolocationModel

internal fun HomeGeolocationEntity.toHomeGeolocationModel() = HomeGeolocationModel(
    latitude = latitude,
    longitude = longitude
)

data class HomeGeolocationEntity(
    val latitude: Double,
    val longitude: Double
) : java.io.Serializable
