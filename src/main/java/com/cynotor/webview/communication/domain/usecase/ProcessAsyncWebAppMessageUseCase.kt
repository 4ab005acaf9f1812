package com.cynotor.webview.communication.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.webview.communication.domain.model.AsyncWebAppAction
import com.cynotor.webview.communication.domain.model.AsyncWebAppMessageResult
import com.cynotor.webview.communication.domain.model.WebAppMessageResult
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository
import com.cynotor.webview.communication.domain.usecase.AsyncWebAppResponsePayload.Failure
import com.cynotor.webview.communication.domain.usecase.AsyncWebAppResponsePayload.Success
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 *
 * ProcessAsyncWebAppMessageUseCase
 * This class handles the invocation of handlers for messages sent from
 * the web view to the application container.
 *
 * @constructor Creates instance of ProcessAsyncWebAppMessageUseCase with handler bindings and proxy.
 */
class ProcessAsyncWebAppMessageUseCase(
        private val disposeBag: CompositeDisposable,
        private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
        private val elasticsearchRepository: ElasticsearchRepository,
        private val webAppBindingRepository: WebAppBindingRepository
) {

    /**
     * The logger is created only on the first failure.
     */
    private val errorLogger: Snitcher by lazy {
        Snitcher.builder().toRemote()
    }

    /**
     * This processes a message that was sent from the web layer to the container.
     *
     * Note that in order to be able to properly process the message, the message must
     * have either a handler or listener registered on it in order to be properly processed.
     * If these are not present, the result will have an error in it.
     *
     * @param message       The message to be processed.
     *
     * @return The result of processing the message.
     */
    fun handleMessage(message: AsyncWebAppMessage): WebAppMessageResult {

        // Every action from findActions runs before the async handler. The first one that throws
        // stops the rest and skips the handler.
        val handlers = webAppBindingRepository.findActions(name = message.name)

        /*
            Listeners are invoked first, and then the handler in case the model has both.
         */
        try {

            for (action in handlers) {
                action.execute(serializedPayload = message.payload)
            }

        } catch (illegalArgumentException: Exception) {
            return handleFailure(illegalArgumentException)
        }

        /*
            Process handler.
         */
        val handler = webAppBindingRepository.findAsyncAction(name = message.name)
        // When a handler exists, Success is returned at once. The handler's real outcome reaches
        // the web app later through respondToAsyncMessage under the same messageId.
        if (handler != null) {
            /*
                If the dispose bag is already disposed, log it to Elasticsearch.
             */
            if (disposeBag.isDisposed) {
                // This is logged only, and processing continues. dispatchAsyncAction then sends a
                // Failure response, even though Success is still returned below.
                elasticsearchRepository.logDetail("HandleAsyncMessageUseCase's dispose bag is disposed and trying to handle message $message")
            }

            dispatchAsyncAction(message = message, action = handler)

            // Successfully dispatched the async handler
            return AsyncWebAppMessageResult.Success(message.messageId)
        } else {
            /*
                If a listener exists, and no handler exists, then that is a success.
             */
            if (handlers.isNotEmpty()) {
                // With listeners and no handler, nothing else would ever answer this messageId, so
                // a Success(null) response is sent right away.
                sendResponse(messageId = message.messageId, payload = Success(null))
                return AsyncWebAppMessageResult.Success(message.messageId)
            }
        }

        /*
            If no handler was found then this is a programming error, log error and return.
         */
        val errorMessage = "No async handler/listeners configured for name '${message.name}'"
        // No response is sent to the web app in this case. The caller only gets the Failure
        // result.
        errorLogger.logException(ProcessWebAppMessageUseCase.NoHandlerRegisteredException(failureReason = errorMessage))
        return AsyncWebAppMessageResult.Failure(failureReason = errorMessage)
    }

    /**
     * Builds the result of an exception encountered when invoking the method.
     */
    private fun handleFailure(illegalArgumentException: Exception): AsyncWebAppMessageResult.Failure {
        errorLogger.logError(message = "Invocation of method failed", t = illegalArgumentException)
        return AsyncWebAppMessageResult.Failure(failureReason = "Invocation of method failed: ${illegalArgumentException.message}")
    }

    /**
     * Dispatches work for the handler to be executed.
     *
     * @param message the message holding the payload and its messageId
     * @param action the handler to be executed
     */
    private fun dispatchAsyncAction(message: AsyncWebAppMessage, action: AsyncWebAppAction<*>) {
        // A destroyed web view can no longer process messages, so respond with a failure.
        if (disposeBag.isDisposed) {
            errorLogger.logException(WebViewDisposedException())
            sendResponse(
                messageId = message.messageId,
                payload = Failure(failureReason = "This web view has been destroyed, no further messages can be processed.")
            )
        } else {
            action.execute(message.payload)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ payload: Any?
                    ->
                    sendResponse(messageId = message.messageId, payload = Success(payload))
                }, { error: Throwable
                    ->
                    errorLogger.logException(error)
                    // A null exception message becomes "Unknown error", so the web app always gets
                    // a non-empty failure reason.
                    val errorMessage = error.message ?: "Unknown error"
                    sendResponse(messageId = message.messageId, payload = Failure(errorMessage))
                })
                .addTo(disposeBag)
        }
    }

    /**
     * Send response to web App
     *
     * @param messageId the message id to send back to the web view.
     * @param payload the payload to send back to the web view.
     */
    private fun sendResponse(messageId: String, payload: AsyncWebAppResponsePayload) {
        // Every async outcome goes through the "respondToAsyncMessage" call, carrying the original
        // messageId so the web app can match it.
        sendMessageToWebAppUseCase.sendToWebApp(
                "respondToAsyncMessage",
                payload = AsyncWebAppResponse(
                        messageId = messageId,
                        payload = payload
                )
        )
    }

    class WebViewDisposedException : Exception(
            "This web view has been destroyed, no further messages can be processed.")
}
