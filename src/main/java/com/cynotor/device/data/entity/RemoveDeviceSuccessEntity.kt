/*
 * Successful removal result identified by the device serial.
 */
package com.cynotor.device.data.entity

class RemoveDeviceSuccessEntity(
    private val deviceSerial: String,
) : RemoveDeviceResultResponseEntity
