/*
 * Serializable mobile device record that combines settings with optional metadata and location;
 * the id may be null.
 */
package com.cynotor.common.data.model.mobileDevice

import java.io.Serializable

data class MobileDeviceModel(
    val id: Int?,
    val name: String,
    val settings: MobileDeviceSettingsModel,
    val deviceMetadata: MobileDeviceDeviceMetadataModel?,
    val location: MobileDeviceLocationModel?
) : Serializable
