/*
 * Runs a 20-second watchdog while the web app loads: scheduleReload starts a timer and
 * cancelReload stops it. If the timer fires, the class logs network details to analytics and calls
 * the reload callback on the main thread. Every subscription is added to disposeBagOnDestroy, so
 * disposing that bag stops any pending timer or analytics work.
 */
package com.cynotor.webview.domain

import android.content.Context
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.startup.domain.usecase.GetNetworksInformationUseCase
import com.cynotor.webview.domain.model.MeasurableEventScreen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * reloadCallback is invoked on the main thread; context is only handed to the network info use
 * case.
 */
class WebAppTimeoutReloader(
    private val reloadCallback: () -> Unit,
    private val disposeBagOnDestroy: CompositeDisposable,
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
    private val screen: MeasurableEventScreen,
    private val getNetworksInformationUseCase: GetNetworksInformationUseCase,
    private val context: Context
) {

    /**
     * Handle to the pending timer, null until the first scheduleReload; once disposed it stays set
     * but inert, and disposing it again does nothing.
     */
    private var reloadWhileWaitingForWebApp: Disposable? = null

    fun trackNetworkInfo(){
        // Reads network info on the io scheduler; any failure becomes a one-entry map under
        // "error", so the event is still sent.
        val networkInfoSingle = Single
            .fromCallable { getNetworksInformationUseCase.getAllNetworksInfo(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorResumeNext { error: Throwable ->
                Single.just(
                    mapOf(
                        "error" to "Could not get network information, error: ${error.message}"
                    )
                )
            }

        networkInfoSingle
            .subscribeSingle {
                // Each map value is wrapped as a string analytics value, and the fixed label ties
                // the event to this timeout path.
                webViewAnalyticsInteractor.trackEvent(
                    event = AnalyticsEventAction.Reloaded,
                    screen = screen,
                    label = "onUiReady_not_received",
                    customParameters = it.map { (key, value) -> key to AnalyticsValue.StringAnalyticsValue(value) }
                )
            }
            .addTo(disposeBagOnDestroy)
    }

    // Reloads the web app when the timeout elapses before the reload is cancelled
    fun scheduleReload() {
        // Disposes any earlier timer first, so repeated calls restart the wait instead of stacking
        // reloads.
        reloadWhileWaitingForWebApp?.dispose()

        // Example: scheduleReload at t=0 and again at t=5 with no cancel gives a single reload at
        // t=25.
        reloadWhileWaitingForWebApp = Completable
            .timer(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Analytics runs asynchronously, so the reload does not wait for the network
                // lookup.
                trackNetworkInfo()

                reloadCallback()
            }
            .subscribeCompletable()
            .addTo(disposeBagOnDestroy)
    }

    /**
     * Does nothing if no timer was scheduled or if it has already fired.
     */
    fun cancelReload() {
        reloadWhileWaitingForWebApp?.dispose()
    }

}

/**
 * Seconds scheduleReload waits before reloading.
 */
private const val TIMEOUT_IN_SECONDS = 20L
