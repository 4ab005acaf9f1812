/*
 * Reports whether anything needs attention by combining the repository's attention flag with a
 * check of every polled device. The device stream comes from DeviceListController and is merged
 * with a device-list refresh through mergeWithDelayedAction, using the shared 15-second interval.
 * combineLatest emits only after both sources have emitted, and repeated values are dropped.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.data.model.device.requiresAttention
import com.cynotor.common.domain.controller.DEVICES_REFRESH_INTERVAL_IN_SEC
import com.cynotor.common.domain.controller.DeviceListController
import com.cynotor.common.domain.model.Optional
import com.cynotor.common.domain.repository.DeviceRequireAttentionRepository
import com.cynotor.common.util.mergeWithDelayedAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class DeviceAttentionInteractorImpl(
    private val deviceListController: DeviceListController,
    private val deviceRequireAttentionRepository: DeviceRequireAttentionRepository,
) : DeviceAttentionInteractor {

    /**
     * Built once per instance, so every observeAttention call reuses the same merged device
     * stream.
     */
    private val devices: Observable<Optional<List<DeviceModel>>> =
        deviceListController.observeDevices()
            .mergeWithDelayedAction(DEVICES_REFRESH_INTERVAL_IN_SEC, TimeUnit.SECONDS) { refreshDeviceList() }

    override fun observeAttention(): Observable<Boolean> {
        val attentionFromListApi = deviceRequireAttentionRepository.observeAttentionRequired()
        val attentionFromPolledDevices = devices
            .map(::anyDeviceRequiresAttention)
        val either = { a: Boolean, b: Boolean -> a || b }
        // For example, a repository value of false plus one device that needs attention gives
        // true; a later identical true is suppressed by distinctUntilChanged.
        return Observable.combineLatest(
            attentionFromListApi,
            attentionFromPolledDevices,
            BiFunction<Boolean, Boolean, Boolean> { first, second -> either(first, second) }
        )
            .distinctUntilChanged()
    }

    private fun refreshDeviceList(): Completable {
        return deviceListController.refreshDevices()
    }

    companion object {

        private fun anyDeviceRequiresAttention(deviceList: Optional<List<DeviceModel>>): Boolean {
            // An empty Optional or an empty list counts as no attention.
            return deviceList.value?.any(::requiresAttention) ?: false
        }
    }
}
