/*
 * Keeps the current device list in memory inside a reactive publisher, so each store or clear
 * publishes a new value to observers of observeDeviceList.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.model.optionalOf
import com.cynotor.common.domain.repository.DeviceListRepository
import io.reactivex.Observable

/** Simple [DeviceListRepository] that acts as an in memory only store for devices. */
class DeviceListRepositoryInMemory : DeviceListRepository {

    private val deviceListPublisher: IReactiveDataPublisher<Optional<List<DeviceModel>>> = ReactiveDataPublisher(emptyOptional())

    /**
     * Optional(null) means no list is held, which differs from an empty stored list.
     */
    private fun emptyOptional(): Optional<List<DeviceModel>> = Optional(null)

    override fun clear() {
        // Publishes the empty Optional rather than an empty list, so observers can tell a cleared
        // store from one holding zero devices.
        deviceListPublisher.publish(emptyOptional())
    }

    override fun observeDeviceList(): Observable<Optional<List<DeviceModel>>> = deviceListPublisher.observe()

    override fun storeDevices(devices: List<DeviceModel>) {
        deviceListPublisher.publish(optionalOf(devices))
    }
}
