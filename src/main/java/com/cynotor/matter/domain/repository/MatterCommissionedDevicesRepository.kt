/*
 * Contract for storing commissioned Matter devices, which are looked up and removed by serial
 * number; get may return null.
 */
package com.cynotor.matter.domain.repository

import com.cynotor.matter.domain.model.MatterCommissionedDevice

interface MatterCommissionedDevicesRepository {
    fun save(matterCommissionedDevice: MatterCommissionedDevice)

    fun get(deviceSerialNumber: String): MatterCommissionedDevice?

    fun remove(deviceSerialNumber: String)
}
