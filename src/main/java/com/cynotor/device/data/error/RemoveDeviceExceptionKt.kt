/*
 * Converts a user-error entity into a RemoveDeviceException subclass and attaches the source
 * entity to it, so the thrown exception keeps the server's error details. The when is exhaustive
 * over the sealed class, so a new error subclass will not compile until it is mapped here.
 */
@file:JvmName("RemoveDeviceExceptionKt")

package com.cynotor.device.data.error

import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity
import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity.DeviceNotFoundErrorEntity
import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity.UnknownErrorEntity
import com.cynotor.device.data.entity.RemoveDeviceUserErrorEntity.UnsupportedDeviceErrorEntity
import com.cynotor.device.data.error.RemoveDeviceException.DeviceNotFoundException
import com.cynotor.device.data.error.RemoveDeviceException.UnsupportedDeviceException

internal fun RemoveDeviceUserErrorEntity.toThrowable(): RemoveDeviceException {
    return when (this) {
        is UnknownErrorEntity -> DeviceNotFoundException()
        is DeviceNotFoundErrorEntity -> DeviceNotFoundException()
        is UnsupportedDeviceErrorEntity -> UnsupportedDeviceException()
    }.apply {
        removeDeviceUserError = this@toThrowable
    }
}
