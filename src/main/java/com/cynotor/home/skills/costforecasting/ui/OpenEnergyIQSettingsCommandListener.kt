/*
 * Handles the no-input web app command "openEnergyIQSettings". It asks the settings router to open
 * the EnergyIQ settings on their main screen, using the current activity as the context.
 */
package com.cynotor.home.skills.costforecasting.ui

import android.app.Activity
import android.content.Context
import com.cynotor.home.settings.ui.SettingsRouter
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput

internal class OpenEnergyIQSettingsCommandListener(
    private val settingsRouter: SettingsRouter,
    private val getActivity: () -> Activity?,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "openEnergyIQSettings",
) {

    override fun onInvoke() {
        // The activity is looked up at call time, and a null result makes this cast throw.
        val context = getActivity() as Context
        settingsRouter.openEnergyIqSettings(context, EnergyIqSettingsDestination.MAIN_SCREEN)
    }
}
