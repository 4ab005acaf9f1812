/*
 * Stores commissioned devices in SharedPreferences as two entries per device, keyed by serial
 * number plus a suffix: the name as a string and the ID as a long. save writes both in one edit,
 * get rebuilds the device from them, and remove deletes both keys.
 */
package com.cynotor.matter.data.repository

import android.content.SharedPreferences
import com.cynotor.matter.domain.model.MatterCommissionedDevice
import com.cynotor.matter.domain.repository.MatterCommissionedDevicesRepository

class MatterCommissionedDeviceRepositoryImpl(private val sharedPreferences: SharedPreferences) :
    MatterCommissionedDevicesRepository {

    /**
     * For serial "ABC" the keys are "ABC_deviceName" and "ABC_deviceId".
     */
    private val deviceNameSuffix = "_deviceName"
    private val deviceIdSuffix = "_deviceId"

    override fun save(matterCommissionedDevice: MatterCommissionedDevice) {
        sharedPreferences.edit()
            .putString(
                "${matterCommissionedDevice.deviceSerialNumber}${deviceNameSuffix}",
                matterCommissionedDevice.deviceName
            )
            .putLong(
                "${matterCommissionedDevice.deviceSerialNumber}${deviceIdSuffix}",
                matterCommissionedDevice.deviceId
            )
            .apply()
    }

    override fun get(deviceSerialNumber: String): MatterCommissionedDevice? {
        val deviceName = sharedPreferences.getString(
            "${deviceSerialNumber}${deviceNameSuffix}",
            ""
        ).orEmpty()
        val deviceId = sharedPreferences.getLong(
            "${deviceSerialNumber}${deviceIdSuffix}", -1
        )

        // Only the ID decides presence: with no ID key the default -1 comes back and null is
        // returned, whatever the name.
        return if (deviceId == -1L) null else
            MatterCommissionedDevice(deviceName, deviceSerialNumber, deviceId)
    }

    override fun remove(deviceSerialNumber: String) {
        sharedPreferences.edit()
            .remove("${deviceSerialNumber}${deviceNameSuffix}")
            .remove("${deviceSerialNumber}${deviceIdSuffix}")
            .apply()
    }

}
