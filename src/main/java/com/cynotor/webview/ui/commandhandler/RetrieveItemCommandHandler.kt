/*
 * Serves the web app's "retrieveItem" command by loading the value stored under payload.key from
 * the shared storage repository and wrapping it in OnRetrieveItemPayload. toSingle is the expected
 * path. handle returns the same result but first logs an exception to flag synchronous use. It
 * reads the same repository that the store and remove handlers write to.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.android.utils.Snitcher
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.domain.OnRetrieveItemPayload
import com.cynotor.webview.domain.RetrievePayload
import com.cynotor.webview.domain.repository.SharedStorageRepository
import io.reactivex.Single

class RetrieveItemCommandHandler(
    private val sharedStorageRepository: SharedStorageRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandler<
        RetrievePayload,
        OnRetrieveItemPayload>(
    bindWebAppMessageUseCase,
    "retrieveItem",
    RetrievePayload::class.java
) {
    // This handler is meant to be called asynchronously, so synchronous calls get reported.
    override fun handle(payload: RetrievePayload): OnRetrieveItemPayload {
        Snitcher.getInstance().logException(IllegalStateException("Async handler [retrieveItem] called synchronously."))

        return OnRetrieveItemPayload(sharedStorageRepository.load(payload.key))
    }

    override fun toSingle(payload: RetrievePayload): Single<OnRetrieveItemPayload> {
        // The load runs when toSingle is called, not when the Single is subscribed, because
        // Single.just receives the finished value.
        return Single.just(OnRetrieveItemPayload(sharedStorageRepository.load(payload.key)))
    }
}
