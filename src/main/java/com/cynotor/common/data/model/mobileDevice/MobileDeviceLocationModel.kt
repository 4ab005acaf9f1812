/*
 * Serializable location summary relative to home: staleness, at-home flag, bearing and distance
 * from the home fence.
 */
package com.cynotor.common.data.model.mobileDevice

import java.io.Serializable

data class MobileDeviceLocationModel(
    val stale: Boolean,
    val atHome: Boolean,
    val bearingFromHome: AngleModel,
    val relativeDistanceFromHomeFence: Double
) : Serializable
