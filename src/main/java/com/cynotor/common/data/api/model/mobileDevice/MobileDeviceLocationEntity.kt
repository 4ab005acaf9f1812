/*
 * Gives a device's stale and at-home flags, its bearing from home as an AngleEntity, and its
 * relative distance from the home fence.
 */
package com.cynotor.common.data.api.model.mobileDevice

import java.io.Serializable

data class MobileDeviceLocationEntity(
    private var stale: Boolean,
    private var atHome: Boolean,
    private var bearingFromHome: AngleEntity,
    private var relativeDistanceFromHomeFence: Double
) : Serializable
