/*
 * Handles the web app command named "setGeofencingWifiDetection". The command name and payload
 * class go to the base handler along with the bind use case, and handle passes the payload's
 * enable flag to the home Wi-Fi repository without returning a response.
 */
package com.cynotor.android.settings.geofencing.ui

import com.cynotor.homewifi.domain.repository.HomeWifiRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

class SetGeofencingWifiDetectionCommandHandler(
    private val homeWifiRepository: HomeWifiRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandHandlerNoResponse<SetGeofencingWifiDetectionCommandHandler.SetGeofencingWifiDetectionPayload>(
    bindWebAppMessageUseCase,
    "setGeofencingWifiDetection",
    SetGeofencingWifiDetectionPayload::class.java
) {
    override fun handle(commandPayload: SetGeofencingWifiDetectionPayload) {
        // The flag is forwarded unchanged: true turns home Wi-Fi detection on and false turns it
        // off.
        homeWifiRepository.setHomeWifiDetectionEnabled(commandPayload.enable)
    }

    data class SetGeofencingWifiDetectionPayload(
        val enable: Boolean
    )
}
