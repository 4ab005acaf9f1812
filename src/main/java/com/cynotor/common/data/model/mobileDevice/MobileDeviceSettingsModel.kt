/*
 * Serializable device settings that hold a single flag for geo-tracking.
 */
package com.cynotor.common.data.model.mobileDevice

import java.io.Serializable

data class MobileDeviceSettingsModel(
    val geoTrackingEnabled: Boolean
) : Serializable
