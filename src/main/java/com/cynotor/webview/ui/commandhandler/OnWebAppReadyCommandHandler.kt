/*
 * Answers the web app's "onWebAppReady" command with freshly generated webview metadata and
 * publishes the received payload on onWebAppReady. There are two entry points. The synchronous
 * handle also records a non-fatal exception to Crashlytics and clears the service worker cache
 * before publishing. toSingle only publishes and replies. Both emit the payload before the
 * response is built.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.ServiceWorkerCacheCleaner
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import com.cynotor.webview.domain.model.OnWebAppReadyResponsePayload
import com.cynotor.webview.domain.usecase.GenerateWebViewMetadataUseCase
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OnWebAppReadyCommandHandler(
    private val generateWebViewMetadataUseCase: GenerateWebViewMetadataUseCase,
    private val serviceWorkerCacheClearer: ServiceWorkerCacheCleaner,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandler<
        OnWebAppReadyPayload,
        OnWebAppReadyResponsePayload>(
    bindWebAppMessageUseCase,
    "onWebAppReady",
    OnWebAppReadyPayload::class.java
) {
    /**
     * A BehaviorSubject keeps the latest payload, so subscribers attached after the message
     * arrives still receive it.
     */
    val onWebAppReady: Subject<OnWebAppReadyPayload> = BehaviorSubject.create()

    override fun handle(payload: OnWebAppReadyPayload): OnWebAppReadyResponsePayload {
        // The exception is only recorded, not thrown, so cache clearing and the reply still
        // happen.
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Old onWebAppReady message received. Clearing service worker cache."))
        serviceWorkerCacheClearer.clearServiceWorkerCache()
        onWebAppReady.onNext(payload)
        return OnWebAppReadyResponsePayload(
            metaData = generateWebViewMetadataUseCase.createMetaDataPayload()
        )
    }

    /**
     * Metadata is generated as soon as toSingle is called, because Single.just takes an already
     * built value.
     */
    override fun toSingle(payload: OnWebAppReadyPayload): Single<OnWebAppReadyResponsePayload> {
        onWebAppReady.onNext(payload)
        return Single.just(
            OnWebAppReadyResponsePayload(
                metaData = generateWebViewMetadataUseCase.createMetaDataPayload()
            )
        )
    }
}
