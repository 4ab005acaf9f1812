/*
 * Refreshes the mobile device settings from the remote side, at most once per instance, deferred
 * until the startup gauge runs its callback. start cancels any earlier subscription, then
 * schedules checkRemoteSettings. That method subscribes to the interactor's refresh on the
 * computation scheduler and keeps the subscription in disposeBag so stop can cancel it. Only a
 * completed refresh sets alreadyProcessed, so a refresh that fails after all retries is attempted
 * again on the next start.
 */
package com.cynotor.mobiledevice.settings.domain.service

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.mobiledevice.settings.domain.interactor.MobileDeviceSettingsInteractor
import com.cynotor.startup.domain.StartupGauge
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RefreshLocalDeviceSettingsServiceImpl(
    private val deviceSettingsInteractor: MobileDeviceSettingsInteractor,
    private val startupGauge: StartupGauge
) : RefreshLocalDeviceSettingsService {

    private var disposeBag: CompositeDisposable? = null
    private var alreadyProcessed = false

    override fun start() {
        stop()
        startupGauge.runOnStartup { checkRemoteSettings() }
    }

    override fun stop() {
        disposeBag?.dispose()
        this.disposeBag = null
    }

    private fun checkRemoteSettings() {
        if(!alreadyProcessed) {
            Snitcher.getInstance().info("Checking remote mobile device settings")
            val disposeBag = CompositeDisposable()
            // retry(5) resubscribes after each of up to five errors, giving six attempts in total
            // before the error reaches the subscriber.
            val completable = deviceSettingsInteractor
                .refreshSettings()
                .retry(MAX_CHECK_RETRY_COUNT)
                .subscribeOn(Schedulers.computation())
                .doOnComplete { markProcessed() }

            completable.subscribeCompletable().addTo(disposeBag)
            this.disposeBag = disposeBag
        }
    }

    private fun markProcessed() {
        alreadyProcessed = true
    }
}
