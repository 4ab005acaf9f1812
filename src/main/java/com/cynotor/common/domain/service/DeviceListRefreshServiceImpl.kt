/*
 * Runs a device list refresh through StartupGauge.runOnStartup, retrying failures up to five times
 * on the io scheduler. start first calls stop, and stop disposes the subscription kept in
 * disposeBag.
 */
package com.cynotor.common.domain.service

import com.cynotor.common.domain.controller.DeviceListController
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.startup.domain.StartupGauge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

// List Of Devices Refresh Service. Refreshes the Device List when started.
class DeviceListRefreshServiceImpl(
    private val deviceListController: DeviceListController,
    private val startupGauge: StartupGauge
) : DeviceListRefreshService {
    private var disposeBag: CompositeDisposable? = null

    override fun start() {
        // Disposes any subscription left from an earlier start before a new one is created.
        stop()
        startupGauge.runOnStartup {
            disposeBag = CompositeDisposable().apply {
                deviceListController.refreshDevices()
                    .retry(5L)
                    .subscribeOn(Schedulers.io())
                    .subscribeCompletable()
                    .addTo(this)
            }
        }
    }

    override fun stop() {
        disposeBag?.dispose()
        disposeBag = null
    }
}
