/*
 * Reports a web app console error from the home screen. It always tracks an analytics event
 * labelled with the message, source and line. It also sends an Elasticsearch event for global
 * errors seen before the UI became ready.
 */
package com.cynotor.home.domain.usecase

import android.webkit.ConsoleMessage
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.repository.ElasticsearchEvent
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.webview.domain.model.MeasurableEventScreen
import io.reactivex.Completable

class ReportWebViewErrorUseCase(
    private val elasticsearchRepository: ElasticsearchRepository,
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor
) {
    fun reportError(uiReadyReached: Boolean, consoleMessage: ConsoleMessage): Completable {
        // The analytics event is tracked when reportError is called, not when the returned
        // Completable is subscribed.
        webViewAnalyticsInteractor.trackEvent(
            AnalyticsEventAction.Loaded,
            MeasurableEventScreen.HOME_SCREEN,
            label = "Web app reported error: ${consoleMessage.describe()}",
        )
        // Case-sensitive substring test. With uiReadyReached false, a message containing "Global
        // error" is sent. "global error", or any message after the UI is ready, yields an already
        // completed Completable.
        return if (!uiReadyReached && "Global error" in consoleMessage.message()) {
            elasticsearchRepository.sendEvent(
                ElasticsearchEvent(
                    message = "Home WebView received error message",
                    data = mapOf(
                        "message" to consoleMessage.message(),
                        "sourceId" to consoleMessage.sourceId(),
                        "lineNumber" to consoleMessage.lineNumber()
                    )
                )
            )
        } else {
            Completable.complete()
        }
    }

}
