/*
 * Handles the web app's "requestLocationPermission" command. When enable is true, it finds the
 * AppCompatActivity hosting the web view and asks EnableGeofencingUseCase for background location
 * permission. Whatever permission state comes back is sent to the web app as
 * "onLocationPermissionChanged". If enable is false, nothing is requested and no message is sent.
 */
package com.cynotor.android.settings.geofencing.ui

import com.cynotor.common.util.findAppCompatActivity
import com.cynotor.initialsetup.domain.model.LocationPermissionState
import com.cynotor.initialsetup.domain.usecase.EnableGeofencingUseCase
import com.cynotor.permissions.domain.ActivityOrFragmentReference
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse
import java.lang.ref.WeakReference

/**
 * The web view is held weakly, so this handler does not keep it from being garbage collected.
 */
internal class RequestLocationPermissionCommandHandler(private val enableGeofencingUseCase: EnableGeofencingUseCase,
                                                       private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
                                                       private val weakWebView: WeakReference<TadoWebView>,
                                                       bindWebAppMessageUseCase: BindWebAppMessageUseCase)
  : WebAppCommandHandlerNoResponse<RequestLocationPermissionPayload>(bindWebAppMessageUseCase, "requestLocationPermission", RequestLocationPermissionPayload::class.java) {
  override fun handle(payload: RequestLocationPermissionPayload) {
    requestPermission(payload)
  }

  private fun requestPermission(requestLocationPermissionPayload: RequestLocationPermissionPayload) {
    if (requestLocationPermissionPayload.enable) {
      // The chain stops silently, with no request and no reply, if the web view has been
      // collected, has no context, or its context leads to no AppCompatActivity.
      weakWebView.get()?.context?.let { context ->
        context.findAppCompatActivity()?.let { activity ->
          ActivityOrFragmentReference.ActivityReference(activity).let { reference ->
            enableGeofencingUseCase.requestBackgroundPermission(reference) { permission ->
              sendPermissionChanged(permission)
            }
          }
        }
      }
    }
  }

  /**
   * Runs from the use case's callback, once per permission result it delivers.
   */
  private fun sendPermissionChanged(locationPermissionState: LocationPermissionState) {
    sendMessageToWebAppUseCase.sendToWebApp("onLocationPermissionChanged",
      LocationPermissionChangedPayload(locationPermissionState))
  }
}
