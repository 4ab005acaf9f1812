/*
 * Holds a device's type and serial numbers plus optional state. Every field after shortSerialNo is
 * nullable, so absent data stays null rather than taking a default.
 */
package com.cynotor.common.data.model.device

import com.cynotor.device.details.data.model.MountingErrorEnum

data class DeviceModel(
    val deviceType: DeviceTypeEnum,
    val serialNo: String,
    val shortSerialNo: String,
    val connectionState: DeviceConnectionStateModel?,
    val characteristics: DeviceCharacteristicsModel?,
    val currentFwVersion: String?,
    val duties: List<DeviceDutyEnum>?,
    val batteryState: BatteryStateEnum?,
    val mountingState: MountingStateModel?,
    val mountingError: MountingErrorEnum?
)
