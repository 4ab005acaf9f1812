/*
 * Loads the device list for the selected home from the API, maps each entry to a DeviceModel and
 * stores the result in DeviceListRepository, whose stream is what observers receive.
 * observeDevices attaches one shared refresh operation, built with the 15-second interval and
 * refreshOnce, to the repository stream through withSideDisposable. refreshDevices runs
 * fetchDevices, then saveDevices, and drops the list.
 */
package com.cynotor.common.domain.controller

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.model.device.DeviceListEntriesEntity
import com.cynotor.common.data.api.service.HomesDevicesApiService
import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.data.model.device.toDeviceModel
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.operation.RetryCompletableRefCountOperation
import com.cynotor.common.domain.operation.withSideDisposable
import com.cynotor.common.domain.repository.DeviceListRepository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class DeviceListControllerImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val api: HomesDevicesApiService,
    private val repository: DeviceListRepository,
) : DeviceListController {

    /**
     * A single instance serves every observeDevices call. It is given the interval, the refresh to
     * run and logUpdated as its result callback.
     */
    private var refreshOnceOperation: RetryCompletableRefCountOperation =
        RetryCompletableRefCountOperation(
            DEVICES_REFRESH_INTERVAL_IN_SEC,
            TimeUnit.SECONDS,
            { refreshOnce() },
            ::logUpdated,
        )

    override fun observeDevices(): Observable<Optional<List<DeviceModel>>> {
        return repository.observeDeviceList().withSideDisposable(refreshOnceOperation)
    }

    override fun refreshDevices(): Completable {
        // Saving happens in doOnSuccess, so a failed fetch stores nothing and the error reaches
        // the subscriber.
        return fetchDevices()
            .doOnSuccess(::saveDevices)
            .ignoreElement()
    }

    private fun refreshOnce(): Completable {
        return refreshDevices()
    }

    private fun logUpdated(updated: Boolean) {
        Snitcher.instance().log(Log.DEBUG, "DeviceListsController", "DeviceLists - updated: $updated")
    }

    fun fetchDevices(): Single<List<DeviceModel>> {
        // The home id is read when fetchDevices is called, not on subscription, so a Single built
        // earlier keeps the old home.
        val homeId = selectedHomeRepository.selectedHomeId

        return if (homeId == null) {
            // A missing home fails the Single instead of throwing, so the error travels through
            // the Rx chain.
            Single.error(IllegalStateException("Invalid homeId: $homeId"))
        } else {
            api.getDeviceList(homeId)
                .map(::toDeviceModels)
        }
    }

    fun saveDevices(deviceList: List<DeviceModel>) {
        repository.storeDevices(deviceList)
    }

    private fun toDeviceModels(deviceListEntities: DeviceListEntriesEntity): List<DeviceModel> {
        // A null entries list becomes an empty list, which is still stored; three entries give
        // three models in the same order.
        return deviceListEntities.entries
            ?.let { it.map { deviceListEntry ->
                deviceListEntry.device.toDeviceModel()
            } }
            ?: emptyList()
    }

}
