/*
 * A home's coordinates as latitude and longitude; Java serialization can write it.
 */
package com.cynotor.common.domain.model.home

import java.io.Serializable

data class HomeGeolocationModel(
    val latitude: Double,
    val longitude: Double
) : Serializable
