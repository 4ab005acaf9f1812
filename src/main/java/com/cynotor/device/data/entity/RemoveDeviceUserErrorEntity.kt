/*
 * User errors with an optional message, implementing both response interfaces so one error type
 * can answer removal and side-effect requests.
 */
package com.cynotor.device.data.entity

sealed class RemoveDeviceUserErrorEntity(
    private val message: String?,
) : RemoveDeviceResultResponseEntity, RemoveDeviceSideEffectResponseEntity {
    class UnknownErrorEntity(message: String?) : RemoveDeviceUserErrorEntity(message)

    class DeviceNotFoundErrorEntity(message: String?) : RemoveDeviceUserErrorEntity(message)

    class UnsupportedDeviceErrorEntity(message: String?) : RemoveDeviceUserErrorEntity(message)
}
