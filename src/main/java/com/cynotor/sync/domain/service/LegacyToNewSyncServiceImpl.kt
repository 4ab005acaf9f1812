/*
 * Watches the sync bus for home data sync requests and answers each burst of them by refreshing
 * the selected home. start opens the bus subscription, and every request that survives the
 * debounce starts a refresh. Both the bus subscription and each refresh are held in one
 * CompositeDisposable, and stop disposes that composite.
 */
package com.cynotor.sync.domain.service

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.sync.data.bus.SyncBus
import com.cynotor.sync.data.model.HomeDataSyncRequested
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * refreshSelectedHomeUseCase is a factory that is called on every refresh, so each refresh uses
 * whatever instance the lambda returns at that moment.
 */
class LegacyToNewSyncServiceImpl(
    private val syncBus: SyncBus,
    private val refreshSelectedHomeUseCase: () -> RefreshSelectedHomeUseCase
) : LegacyToNewSyncService {

    private var disposables = CompositeDisposable()

    override fun start() {
        subscribeToSyncBus()
    }

    override fun stop() {
        disposables.dispose()
    }

    fun subscribeToSyncBus() {
        // With EVENT_DEBOUNCE_PERIOD at 500 ms, requests arriving at 0, 200 and 400 ms lead to one
        // refresh, at about 900 ms.
        syncBus
            .bus
            .filter { it is HomeDataSyncRequested }
            .debounce(EVENT_DEBOUNCE_PERIOD, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshSelectedHome()
            }, {
                // An error here ends the bus subscription under Rx rules, so requests that come
                // after it are not handled.
                Snitcher.getInstance().logException(it)
            }).addTo(disposables)
    }

    fun refreshSelectedHome() {
        // retry(5) resubscribes after each failure, which allows at most six attempts. The
        // resulting disposable joins the shared composite, so stop also cancels a refresh that is
        // still running.
        refreshSelectedHomeUseCase().refreshCompletable
            .retry(MAX_DATA_REFRESH_RETRY_COUNT)
            .subscribeOn(Schedulers.computation())
            .subscribeCompletable()
            .addTo(disposables)
    }
}
