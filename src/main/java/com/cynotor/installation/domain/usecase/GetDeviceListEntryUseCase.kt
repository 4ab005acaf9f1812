/*
 * Declares a lookup that returns a device-detail entry for a serial number as an RxJava Single.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.android.installation.devicelist.model.DeviceDetailEntry
import io.reactivex.Single

/**
 * Entry lookup by serialNo.
 */
interface GetDeviceListEntryUseCase {
    fun execute(serialNo: String): Single<DeviceDetailEntry>
}
