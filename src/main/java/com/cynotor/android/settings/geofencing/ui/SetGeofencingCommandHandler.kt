/*
 * Handles the web app's "setGeofencing" command by turning presence detection on or off and
 * replying with "onSetGeofencing". Enabling first asks GeofencingRequirementsResolver for location
 * access and acts on the answer through a callback. Disabling happens at once without asking.
 */
package com.cynotor.android.settings.geofencing.ui

import com.cynotor.android.location.GeofencingRequirementsResolver
import com.cynotor.android.location.LocationPermissionController
import com.cynotor.android.settings.model.PresenceDetectionSettings
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

internal class SetGeofencingCommandHandler(private val geofencingRequirementsResolver: GeofencingRequirementsResolver,
                                           private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
                                           bindWebAppMessageUseCase: BindWebAppMessageUseCase)
  : WebAppCommandHandlerNoResponse<SetGeofencingCommandHandler.SetGeofencingPayload>(bindWebAppMessageUseCase, "setGeofencing", SetGeofencingPayload::class.java) {

  override fun handle(payload: SetGeofencingPayload) {
    handleSetPayload(payload)
  }

  /**
   * The disable path always replies with enabled=false. The enable path replies later, from the
   * resolver's callback, and only if the resolver invokes it.
   */
  private fun handleSetPayload(payload: SetGeofencingPayload) {
    if (payload.enable) {
      geofencingRequirementsResolver.requestLocationAccess { applyAndNotify(it) }
    } else {
      updateGeofencingEnabled(false)
      sendMessageToWebAppUseCase.sendToWebApp("onSetGeofencing", OnSetGeofencingPayload(enabled = false))
    }
  }

  /**
   * If access is refused, the stored setting is left as it was and the reply reports
   * enabled=false.
   */
  private fun applyAndNotify(enable: Boolean) {
    if (enable) {
      updateGeofencingEnabled(true)
    }
    sendMessageToWebAppUseCase.sendToWebApp("onSetGeofencing", OnSetGeofencingPayload(enabled = enable))
  }

  /**
   * Location acquisition is restarted after every change, whether it switched detection on or off.
   */
  private fun updateGeofencingEnabled(enable: Boolean) {
    PresenceDetectionSettings.setEnabled(enable)
    LocationPermissionController.startLocationAcquisition()
  }

  internal data class SetGeofencingPayload(var enable: Boolean = false)

  internal data class OnSetGeofencingPayload(val enabled: Boolean)
}
