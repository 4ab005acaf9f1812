/*
 * Maps an ApiException's server error message to a DeviceRegistrationMappedException subtype;
 * unknown messages and non-API errors pass through unchanged.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.getServerErrorMessage
import com.cynotor.installation.data.exception.DeviceRegistrationMappedException

object DeviceRegistrationErrorsMapper : ErrorsMapper {

    /**
     * Both hwDevice.authKey.invalid and notFound become WrongAuthCodeException. Matching is exact
     * and case-sensitive, because when compares the strings with equals.
     */
    override fun mapError(originalError: Throwable) = when (originalError) {
        is ApiException -> when (originalError.getServerErrorMessage()) {
            "hwDevice.authKey.invalid", "notFound" -> DeviceRegistrationMappedException.WrongAuthCodeException(originalError)
            "hwDevice.alreadyInstalled" -> DeviceRegistrationMappedException.DeviceAlreadyInstalledException(originalError)
            "hwDevice.alreadyRegistered" -> DeviceRegistrationMappedException.DeviceAlreadyRegisteredException(originalError)
            "wrongDeviceType" -> DeviceRegistrationMappedException.WrongDeviceTypeException(originalError)
            else -> originalError
        }
        else -> originalError
    }
}
