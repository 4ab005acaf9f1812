/*
 * Maps device registration failures into a closed set of typed errors that callers can branch on
 * with an exhaustive when. Each case puts a fixed reason in front of the wrapped throwable's
 * toString in its message.
 */
package com.cynotor.installation.data.exception

import com.cynotor.common.data.exception.MappedException

sealed class DeviceRegistrationMappedException(override val message: String?, private val originalException: Throwable?) :
    Exception(message),
    MappedException {

    /**
     * BridgeReplacementInProgressException, declared in this package, is a further case that any
     * exhaustive when must also cover.
     */
    class WrongDeviceTypeException(originalException: Throwable) :
        DeviceRegistrationMappedException("Wrong device type: $originalException", originalException)

    class WrongAuthCodeException(originalException: Throwable) :
        DeviceRegistrationMappedException("Wrong auth code: $originalException", originalException)

    class DeviceAlreadyRegisteredException(originalException: Throwable) :
        DeviceRegistrationMappedException("Device already registered: $originalException", originalException)

    class DeviceAlreadyInstalledException(originalException: Throwable) :
        DeviceRegistrationMappedException("Device already Installed: $originalException", originalException)
}
