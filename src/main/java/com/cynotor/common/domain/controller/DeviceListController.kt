/*
 * Contract for streaming an optional device list and for a refresh that completes without emitting
 * data.
 */
package com.cynotor.common.domain.controller

import com.cynotor.common.data.model.device.DeviceModel
import com.cynotor.common.domain.model.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface DeviceListController {

    fun observeDevices(): Observable<Optional<List<DeviceModel>>>

    fun refreshDevices(): Completable
}
