package com.cynotor.common.data.model.device

import com.cynotor.common.data.api.model.device.DeviceEntity
import java.time.Instant

/**
 * The entity carries no mounting error of its own, so the model's mountingError stays null.
 */
fun DeviceEntity.toDeviceModel(): DeviceModel = DeviceModel(
    deviceType = deviceType,
    serialNo = serialNo,
    shortSerialNo = shortSerialNo,
    connectionState = connectionState?.let { DeviceConnectionStateModel(it.value, Instant.parse(it.timestamp)) },
    characteristics = characteristics?.let { DeviceCharacteristicsModel(it.capabilities) },
    currentFwVersion = currentFwVersion,
    duties = duties,
    batteryState = batteryState,
    mountingState = mountingState?.let { MountingStateModel(it.value) },
    mountingError = null
)

/**
 * A device needs attention when its battery is low, it is offline or its mounting failed.
 */
fun requiresAttention(device: DeviceModel): Boolean =
    device.batteryState == BatteryStateEnum.LOW ||
        device.connectionState?.isConnected == false ||
        device.mountingError != null
