/*
 * On the web app's "openSystemSettings" command, opens the app settings screen through
 * LocationPermissionController.
 */
package com.cynotor.webview.ui.commandhandler

import android.app.Activity
import com.cynotor.android.location.LocationPermissionController
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase

class OpenSystemSettingsCommandListener(
    private val getActivity: () -> Activity,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListenerNoInput(bindWebAppMessageUseCase, "openSystemSettings") {
    override fun onInvoke() {
        LocationPermissionController.openAppSettings(getActivity())
    }
}
