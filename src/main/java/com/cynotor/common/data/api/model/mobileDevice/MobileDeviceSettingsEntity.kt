/*
 * Carries a single flag saying whether geo-tracking is enabled for a device.
 */
package com.cynotor.common.data.api.model.mobileDevice

import java.io.Serializable

data class MobileDeviceSettingsEntity(
    private var geoTrackingEnabled: Boolean
) : Serializable
