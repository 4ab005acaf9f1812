/*
 * Exceptions for failed removals; the user-error entity field stays null until it is set after
 * construction, as toThrowable does.
 */
package com.cynotor.device.data.error

import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity

sealed class RemoveDeviceException : Exception() {
    internal var removeDeviceUserError: RemoveDeviceUserErrorEntity? = null

    class DeviceNotFoundException : RemoveDeviceException()

    class UnsupportedDeviceException : RemoveDeviceException()
}
