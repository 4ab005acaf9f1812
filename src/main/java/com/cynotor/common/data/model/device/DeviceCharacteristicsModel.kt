package com.cynotor.common.data.model.device

/**
 * Represents the characteristics of a device.
 *
 * @property capabilities The list of capabilities supported by the device.
 */
data class DeviceCharacteristicsModel(val capabilities: List<DeviceCapabilityEnum>)
