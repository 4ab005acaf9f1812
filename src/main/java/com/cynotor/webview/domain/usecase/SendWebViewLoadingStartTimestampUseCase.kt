/*
 * Records when a web view started loading and sends that time to the web app when it reports
 * ready. markLoadingStart stores the clock's millis, and each ready event calls
 * sendLoadingStartTimestamp, which sends the stored value under WEB_VIEW_INITIALIZATION_METHOD and
 * then clears it, so each mark is sent at most once. Both methods are synchronized on the
 * instance, so a mark and a send never interleave.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.common.util.subscribeObservable
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.Clock

class SendWebViewLoadingStartTimestampUseCase(
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val clock: Clock,
    onWebAppReadyObservable: Observable<OnWebAppReadyPayload>,
    disposeBag: CompositeDisposable,
) {
    /**
     * Null means no mark is waiting to be sent.
     */
    private var mostRecentWebViewLoadingStartTimestamp: Long? = null

    init {
        // The subscription is made in the constructor and ends when the injected disposeBag is
        // disposed.
        onWebAppReadyObservable.subscribeObservable(::handleWebAppReady).addTo(disposeBag)
    }

    private fun handleWebAppReady(onWebAppReadyPayload: OnWebAppReadyPayload) {
        sendLoadingStartTimestamp()
    }

    @Synchronized
    fun markLoadingStart() {
        // A later call overwrites an earlier mark that has not been sent yet.
        mostRecentWebViewLoadingStartTimestamp = clock.millis()
    }

    @Synchronized
    fun sendLoadingStartTimestamp() {
        // With no pending mark nothing is sent, for example on a second ready event with no new
        // markLoadingStart in between.
        val timestamp = mostRecentWebViewLoadingStartTimestamp ?: return

        sendMessageToWebAppUseCase.sendToWebApp(
            WEB_VIEW_INITIALIZATION_METHOD,
            WebViewInitializationPayload(timestamp),
        )

        mostRecentWebViewLoadingStartTimestamp = null
    }

    data class WebViewInitializationPayload(
        private val timestamp: Long,
    )

    companion object {
        const val WEB_VIEW_INITIALIZATION_METHOD = "webViewInitialization"
    }
}
