/*
 * Asks the web app to refresh all its data when the network comes back. Connectivity values are
 * debounced by one second and the first settled value is dropped. Only true values then send
 * "triggerRefresh". Once that send completes, the messaging use case's pending invocations are
 * cleared. The scheduler is injectable, which lets the debounce timing run on a test scheduler.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.common.domain.repository.NetworkConnectivityRepository
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.common.util.subscribeObservable
import com.cynotor.home.ui.interactor.TriggerRefreshPayload
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TriggerRefreshOnNetworkAvailableUseCase(
    private val networkConnectivityRepository: NetworkConnectivityRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val disposeBag: CompositeDisposable,
    private val scheduler: Scheduler = Schedulers.io()
) {

    fun observeNetworkAvailability() {
        networkConnectivityRepository
            .observeConnectivity()
            .debounce(1, TimeUnit.SECONDS, scheduler)
            // This eliminates the first value that comes when the subscription starts
            .skip(1)
            .filter(::isConnected)
            .subscribeObservable { triggerRefresh() }
            .addTo(disposeBag)
    }

    private fun isConnected(isConnected: Boolean) = isConnected

    private fun triggerRefresh() {
        sendMessageToWebAppUseCase
            .sendToWebApp(
                methodName = "triggerRefresh",
                payload = TriggerRefreshPayload(data = TriggerRefreshPayload.Data.ALL)
            )
            .subscribeOn(scheduler)
            .subscribeCompletable { onRefreshComplete() }
            .addTo(disposeBag)
    }

    /**
     * Runs only when the send completes successfully, so pending invocations stay if it fails.
     */
    private fun onRefreshComplete() {
        sendMessageToWebAppUseCase.clearPendingInvocations()
    }
}
