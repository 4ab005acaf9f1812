/*
 * Serializable description of a device's model, platform, OS version and optional locale.
 */
package com.cynotor.common.data.model.mobileDevice

import java.io.Serializable

data class MobileDeviceDeviceMetadataModel(
    val model: String,
    val platform: String,
    val osVersion: String,
    val locale: String?
) : Serializable
