package com.cynotor.common.domain.repository

import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.domain.model.Optional
import io.reactivex.Observable

/**
 * Store of the selected home's devices, cleared through the Repository contract.
 */
interface DeviceListRepository : Repository {

    fun observeDeviceList(): Observable<Optional<List<DeviceModel>>>

    fun storeDevices(devices: List<DeviceModel>)
}
