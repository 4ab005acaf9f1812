/*
 * When the web app sends the "loadAutoAssistOffers" command, this listener loads the offers status
 * and replies with a "loadAutoAssistOffersStatus" message. On success it forwards the loaded
 * payload unchanged. On failure it logs the error and sends a payload of false, null, null, so the
 * web app gets an answer either way. Each subscription goes into the injected disposeBag, so the
 * owner of that bag decides when pending loads are dropped.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.android.utils.Snitcher
import com.cynotor.billing.autoassist.domain.usecase.GetAutoAssistOffersForWebAppUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.domain.model.LoadAutoAssistOffersStatusPayload
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LoadAutoAssistOffersCommandListener(
    private val getAutoAssistOffersUseCase: GetAutoAssistOffersForWebAppUseCase,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val disposeBag: CompositeDisposable,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "loadAutoAssistOffers") {
    override fun onInvoke() {
        // Each invocation starts its own subscription, so two commands in a row can produce two
        // status replies.
        getAutoAssistOffersUseCase.loadOffersStatus()
            .subscribe(::sendOffersStatus, ::handleLoadError)
            .addTo(disposeBag)
    }

    private fun sendOffersStatus(payload: LoadAutoAssistOffersStatusPayload) {
        sendMessageToWebAppUseCase.sendToWebApp("loadAutoAssistOffersStatus", payload)
    }

    private fun handleLoadError(error: Throwable) {
        Snitcher.getInstance().logException(error)
        sendMessageToWebAppUseCase.sendToWebApp(
            "loadAutoAssistOffersStatus", LoadAutoAssistOffersStatusPayload(
                false,
                null,
                null
            )
        )
    }
}
