/*
 * Defines the closed set of failures the scan use case throws, so callers can handle every case
 * with an exhaustive when; only DeviceNotFoundException carries a cause.
 */
package com.cynotor.installation.domain.usecase

sealed class ScanForBluetoothException(cause: Throwable? = null) : Exception(cause) {
    class BluetoothOffException : ScanForBluetoothException()
    class NearbyDevicesPermissionDeniedException : ScanForBluetoothException()
    class AccessFineLocationDeniedException : ScanForBluetoothException()
    class LocationServicesOffException : ScanForBluetoothException()
    class DeviceNotFoundException(cause: Throwable) : ScanForBluetoothException(cause)
}
