/*
 * Handles the web app's "sendDebugLogs" message by uploading logs through the controller and
 * reporting the outcome as a "sendDebugLogsResult" message with a success flag. The upload runs on
 * the IO scheduler. Its subscription is added to the shared disposable bag, so clearing that bag
 * cancels an upload still in progress.
 */
package com.cynotor.home.more.ui.commandhandler

import com.cynotor.android.utils.Snitcher
import com.cynotor.logging.domain.controller.LogSendingController
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class SendDebugLogsCommandHandler(
    private val logSendingController: LogSendingController,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val disposeBag: CompositeDisposable,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponseNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "sendDebugLogs"
) {
    override fun execute() = sendLogs()

    private fun sendLogs() {
        logSendingController.sendLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::notifySuccess, this::handleError)
            .addTo(disposeBag)
    }

    private fun notifySuccess() = sendMessageToWebAppUseCase.sendToWebApp(methodName = "sendDebugLogsResult", payload = SendDebugLogsPayload(success = true))

    /**
     * The exception is reported first, and the web app then gets only success = false, without any
     * error detail.
     */
    private fun handleError(exception: Throwable) {
        Snitcher.getInstance().logException(exception)
        sendMessageToWebAppUseCase.sendToWebApp(methodName = "sendDebugLogsResult", payload = SendDebugLogsPayload(success = false))
    }
}
