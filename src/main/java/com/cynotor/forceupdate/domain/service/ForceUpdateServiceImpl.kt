/*
 * Turns force-update events from the bus into navigation to the force-update screen. start
 * subscribes to the bus on an IO thread and handles each event on the Android main thread, where
 * the router opens that screen. The subscription is kept in a CompositeDisposable, which stop
 * disposes.
 */
package com.cynotor.forceupdate.domain.service

import com.cynotor.forceupdate.ForceUpdateRouter
import com.cynotor.forceupdate.data.bus.ForceUpdateBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ForceUpdateServiceImpl(
    private val bus: ForceUpdateBus,
    private val router: () -> ForceUpdateRouter
) : ForceUpdateService {

    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun start() {
        subscribeToBus()
    }

    private fun subscribeToBus() {
        bus.observeForceUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onUpdateEvent)
            .addTo(disposables)
    }

    private fun onUpdateEvent() {
        navigateToUpdate()
    }

    private fun navigateToUpdate() {
        // The router lambda runs on every event, so the router singleton is fetched from Koin each
        // time.
        router().openForceUpdate()
    }

    override fun stop() {
        disposables.dispose()
    }
}
