/*
 * Describes a mobile device's model, platform and OS version, plus a locale that may be null.
 */
package com.cynotor.common.data.api.model.mobileDevice

import java.io.Serializable

data class MobileDeviceDeviceMetadataEntity(
        private var model: String,
        private var platform: String,
        private var osVersion: String,
        private var locale: String?
) : Serializable
