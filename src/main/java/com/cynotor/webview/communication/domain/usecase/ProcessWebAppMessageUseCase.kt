package com.cynotor.webview.communication.domain.usecase

import com.cynotor.android.utils.Snitcher
import com.cynotor.webview.communication.domain.model.WebAppMessageResult
import com.cynotor.webview.communication.domain.repository.WebAppBindingRepository

/**
 *
 * ProcessWebAppMessageUseCase
 * This class is responsible for ensuring that messages sent from the
 * web app are converted to a synchronous response .
 *
 * @constructor Creates instance of ProcessWebAppMessageUseCase with handler bindings
 * and proxy.
 */
class ProcessWebAppMessageUseCase(
    private val webAppBindingRepository: WebAppBindingRepository
) {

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
     * @param webAppMessage       The message to be processed.
     *
     * @return The result of processing the message.
     */
    fun processMessage(
        webAppMessage: WebAppMessage
    ): WebAppMessageResult {

        // All actions from findActions run first, in list order. An exception in one stops the
        // rest, and the handler never runs.
        val handlers = webAppBindingRepository.findActions(name = webAppMessage.name)

        /*
            Convert the "String" field into a data object and invoke listener methods.
         */
        try {
            for (action in handlers) {
                action.execute(webAppMessage.payloadString)
            }
        } catch (illegalArgumentException: Exception) {
            return handleFailure(illegalArgumentException)
        }

        /*
            If a handler is found, then result is the result of the handler.
         */
        val handler = webAppBindingRepository.findAction(name = webAppMessage.name)
        // The handler's return value becomes the payload of the sync result. If it throws,
        // listeners have already run, so their effects remain even though Failure is returned.
        if(handler != null) {
            return try {
                // Successfully found, and calculated result.
                WebAppMessageResult.Success(
                    payload = handler.execute(webAppMessage.payloadString)
                )
            } catch (illegalArgumentException: Exception) {
                handleFailure(illegalArgumentException)
            }
        } else {
            /*
                If a listener exists, and no handler exists, then that is a success.
             */
            if(handlers.isNotEmpty()) {
                // Listeners alone count as handled, but the payload is null.
                return WebAppMessageResult.Success(
                    payload = null
                )
            }
        }

        /*
            If no handler was found then this is a programming error, log error and return.
         */
        val errorMessage = "No JSON handler/listeners configured for name '${webAppMessage.name}'"
        // This is reached only when neither a handler nor any listener exists for the name.
        errorLogger.logException(NoHandlerRegisteredException(errorMessage))
        return WebAppMessageResult.Failure(errorMessage)
    }

    /**
     * Builds the result of an exception encountered when invoking the method.
     */
    private fun handleFailure(illegalArgumentException: Exception): WebAppMessageResult.Failure {
        errorLogger.logError(message = "Invocation of method failed", t = illegalArgumentException)
        return WebAppMessageResult.Failure(
            "Invocation of method failed: ${illegalArgumentException.message}"
        )
    }

    /**
     * Exception thrown when a message is passed to be handled and there
     * is no registered handler or listener for its name.
     */
    class NoHandlerRegisteredException(failureReason: String) : Exception(failureReason)

}
