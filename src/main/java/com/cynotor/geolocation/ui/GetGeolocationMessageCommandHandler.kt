/*
 * Answers the web app's "getGeolocation" command, which the base class binds by name. Each
 * execution runs the geolocation use case and replies under "onNewGeolocation" for both outcomes.
 * The web app tells them apart by the payload's success flag.
 */
package com.cynotor.geolocation.ui

import com.cynotor.geolocation.domain.model.NewGeolocationPayload
import com.cynotor.geolocation.domain.model.RetrievingGeolocationFailedPayload
import com.cynotor.geolocation.domain.usecase.GetCurrentGeolocationUseCase
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput

internal class GetGeolocationMessageCommandHandler(
    private val getCurrentGeolocationUseCase: () -> GetCurrentGeolocationUseCase,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponseNoInput(bindWebAppMessageUseCase, "getGeolocation") {
    override fun execute() {
        // Returns at once; the callbacks fire later, after the permission prompt and the location
        // lookup complete.
        getCurrentGeolocationUseCase().getCurrentGeolocation(
            geolocationSuccessCallback = { geolocation ->
                sendMessageToWebAppUseCase.sendToWebApp("onNewGeolocation", NewGeolocationPayload(geolocation = geolocation))
            },
            geolocationFailureCallback = { reason ->
                sendMessageToWebAppUseCase.sendToWebApp("onNewGeolocation", RetrievingGeolocationFailedPayload(reason))
            }
        )
    }
}
