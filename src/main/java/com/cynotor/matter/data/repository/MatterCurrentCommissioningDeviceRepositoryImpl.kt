/*
 * Holds in memory the serial number of the device being commissioned, null when there is none.
 * Every read, write and clear is logged together with this instance's identity.
 */
package com.cynotor.matter.data.repository

import com.cynotor.android.utils.Snitcher
import com.cynotor.matter.domain.repository.MatterCurrentCommissioningDeviceRepository

class MatterCurrentCommissioningDeviceRepositoryImpl :
    MatterCurrentCommissioningDeviceRepository {

    private val tag = "MatterCurrentCommissioningDeviceRepository"
    /**
     * Not persisted, so the value is lost when this instance goes away.
     */
    private var deviceSerialNumber: String? = null

    override fun get(): String? {
        Snitcher.getInstance().logger().log(tag, "$this get()")
        return deviceSerialNumber
    }

    override fun set(deviceSerialNumber: String) {
        Snitcher.getInstance().logger().log(tag, "$this set($deviceSerialNumber)")
        this.deviceSerialNumber = deviceSerialNumber
    }

    override fun remove() {
        Snitcher.getInstance().logger().log(tag, "$this remove()")
        deviceSerialNumber = null
    }

}
