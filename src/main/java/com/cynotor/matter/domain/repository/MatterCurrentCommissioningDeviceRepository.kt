package com.cynotor.matter.domain.repository

/**
 * The serial number of the device whose commissioning is in progress, if any.
 */
interface MatterCurrentCommissioningDeviceRepository {
    fun get(): String?

    fun set(deviceSerialNumber: String)

    fun remove()
}
