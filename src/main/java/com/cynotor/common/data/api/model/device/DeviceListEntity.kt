/*
 * Serializable device-list entry that pairs a device with its DeviceTypeEnum type.
 */
package com.cynotor.common.data.api.model.device

import com.cynotor.common.data.model.device.DeviceTypeEnum
import java.io.Serializable

data class DeviceListEntity(
    val type: DeviceTypeEnum,
    val device: DeviceEntity
) : Serializable
