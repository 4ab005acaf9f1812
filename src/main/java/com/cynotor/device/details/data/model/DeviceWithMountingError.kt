/*
 * Data holder pairing a device serial number with its mounting error.
 */
package com.cynotor.device.details.data.model

data class DeviceWithMountingError(
    private var serialNo: String,
    private var mountingError: MountingErrorEnum
)
