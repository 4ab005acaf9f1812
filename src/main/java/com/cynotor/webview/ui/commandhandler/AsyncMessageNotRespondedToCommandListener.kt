/*
 * When the web app reports an async message that was never answered, this listener gathers
 * diagnostics and sends them as one Elasticsearch event. It records the loaded URL, the
 * dispose-bag state, the current activity, the version state and UTC times, then reruns the bound
 * handler for that message and asks for a service-worker report. Failures while running the
 * handler or fetching the report become descriptive strings, so those fields still carry a value.
 */
package com.cynotor.webview.ui.commandhandler

import androidx.appcompat.app.AppCompatActivity
import com.cynotor.android.controllers.VersionState
import com.cynotor.common.analytics.domain.repository.ElasticsearchEvent
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.common.util.subscribeCompletable
import com.cynotor.rating.domain.repository.VersionStateRepository
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.ServiceWorkerHealthTracker
import com.cynotor.webview.domain.model.AsyncMessageNotRespondedToPayload
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The getter lambdas are called inside onReceive, so the recorded values reflect the state at the
 * moment the report arrives, not at construction.
 */
class AsyncMessageNotRespondedToCommandListener(
    private val getLoadedUrl: () -> String?,
    private val getDisposeBag: () -> CompositeDisposable,
    private val getActivity: () -> AppCompatActivity?,
    private val versionStateRepository: VersionStateRepository,
    private val webAppBindingRepository: WebAppBindingRepository,
    private val serviceWorkerHealthTracker: ServiceWorkerHealthTracker,
    private val elasticsearchRepository: ElasticsearchRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase) : WebAppCommandListener<AsyncMessageNotRespondedToPayload>(
    bindWebAppMessageUseCase,
    "asyncMessageNotRespondedTo",
    AsyncMessageNotRespondedToPayload::class.java) {

    override fun onReceive(payload: AsyncMessageNotRespondedToPayload) {
        // A null URL is recorded as "unknown url".
        val loadedUrl: String = getLoadedUrl() ?: "unknown url"
        val disposeBagDisposed: Boolean = getDisposeBag().isDisposed
        val activity: AppCompatActivity? = getActivity()
        val versionState: VersionState = versionStateRepository.getVersionState()
        // Timestamps are taken as milliseconds since the epoch and formatted in UTC with
        // Locale.US. For example, 0 becomes "1970-01-01 00:00:00.000" and 1500 becomes "1970-01-01
        // 00:00:01.500".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
        val initiation: String = dateFormat.format(Date(payload.initiationTimestamp))
        val timeout: String = dateFormat.format(Date(payload.timeoutTimestamp))

        /*
         * Redo the same handling logic and report its result
         * together with the message name, initiation and timeout date
         */
        val handlerResult: String = try {
            // The handler is rerun synchronously on the calling thread, and its result is recorded
            // via toString. A missing action makes the !! throw, and that exception, like any
            // other, is turned into the error string by the catch.
            val typedAction = webAppBindingRepository.findAction(payload.name)
            typedAction!!
                .execute(payload.payload)
                .toString()
        } catch (error: Exception) {
            "error invoking handler, error: ${error.message}"
        }

        // The chain starts from the result that was already computed. subscribeOn moves
        // subscription to the io scheduler, and any error before the flatMap, including the 500 ms
        // timeout, is replaced by an error string.
        Single.just(handlerResult)
            .timeout(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error: Throwable ->
                Single.just("error invoking handler, error: ${error.message}")
            }
            .flatMap { result: String ->
                serviceWorkerHealthTracker.requestServiceWorkerState()
                    .onErrorResumeNext { error: Throwable ->
                        Single.just("error fetching service worker report, error: ${error.message}")
                    }
                    .map { serviceWorkerReport: String ->
                        Pair(result, serviceWorkerReport)
                    }
            }
            .flatMapCompletable { (handlerResult: String, serviceWorkerReport: String) ->
                elasticsearchRepository.sendEvent(
                    ElasticsearchEvent(
                        "webview async message not responded to",
                        mapOf(
                            "handlerResult" to handlerResult,
                            "loadedUrl" to loadedUrl,
                            "isDisposeBagDisposed" to disposeBagDisposed,
                            "initiation" to initiation,
                            "timeout" to timeout,
                            "activity" to (activity?.javaClass?.simpleName ?: "null"),
                            "versionState" to versionState.name,
                            "messageName" to payload.name,
                            "messageId" to payload.messageId,
                            "messageJson" to payload.payload,
                            "serviceWorkerReport" to serviceWorkerReport
                        )
                    )
                )
            }
            .subscribeCompletable()
    }
}
