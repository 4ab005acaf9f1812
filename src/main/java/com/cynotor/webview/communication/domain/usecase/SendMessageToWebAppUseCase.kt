/*
 * Turns a method name and an optional payload into a JavaScript call and queues it. When the ready
 * observable emits, the queue is subscribed, and each script is evaluated and then published on a
 * subject. The Completable returned for a script completes when that exact script text comes
 * through the subject.
 */
package com.cynotor.webview.communication.domain.usecase

import com.google.gson.Gson
import com.cynotor.common.util.subscribeObservable
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Sends messages to the web app. If web app is not ready - stores the message in a queue
 */
class SendMessageToWebAppUseCase(
    private val gson: Gson,
    evaluateJavascriptUseCase: EvaluateJavascriptUseCase,
    onWebAppReadyObservable: Observable<OnWebAppReadyPayload>,
    disposable: CompositeDisposable
) {

    private val jsInvocationsQueue = BufferingQueue<String>()
    /**
     * A PublishSubject keeps no history, so a returned Completable only sees scripts published
     * after it has been subscribed.
     */
    private val jsInvocationsFinishedQueue = PublishSubject.create<String>()

    init {
        // As soon as web signals that it's ready we can flush our queue of invocations
        onWebAppReadyObservable
            .subscribeObservable { _ ->
                jsInvocationsQueue.subscribe { script ->
                    evaluateJavascriptUseCase.evaluate(script)
                    jsInvocationsFinishedQueue.onNext(script)
                }
            }
            .addTo(disposable)
    }

    fun sendToWebApp(methodName: String, payload: Any? = null): Completable {
        val messagePayload = "\"name\": \"$methodName\""
        // For example, name close with payload mapOf("a" to 1) gives
        // window.tadoMessages.mobileToWeb({"name": "close", "payload": {"a":1}}); with no payload,
        // the payload key is left out.
        val dataPayload = payload?.let { ", \"payload\": ${gson.toJson(it)}" } ?: ""
        val scriptToInvoke = "window.tadoMessages.mobileToWeb({$messagePayload$dataPayload});"

        val completable = jsInvocationsFinishedQueue
            .filter { it == scriptToInvoke }
            .firstOrError()
            .ignoreElement()

        jsInvocationsQueue.accept(scriptToInvoke)

        return completable
    }

    fun clearPendingInvocations() {
        jsInvocationsQueue.unsubscribe()
    }

}
