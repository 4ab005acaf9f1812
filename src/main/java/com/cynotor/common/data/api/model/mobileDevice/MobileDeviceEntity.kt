/*
 * Groups a mobile device's id and name with its settings, which are required, and its metadata and
 * location, which may be null; all parts are Java-serializable.
 */
package com.cynotor.common.data.api.model.mobileDevice

import java.io.Serializable

data class MobileDeviceEntity(
    private var id: Int,
    private var name: String,
    private var settings: MobileDeviceSettingsEntity,
    private var deviceMetadata: MobileDeviceDeviceMetadataEntity?,
    private var location: MobileDeviceLocationEntity?
) : Serializable
