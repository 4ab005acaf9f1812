/*
 * Handles the no-input web app command "openEnergyIQAddTariff". It asks the settings router to
 * open the EnergyIQ settings at the tariffs destination, using the current activity as the
 * context.
 */
package com.cynotor.home.skills.costforecasting.ui

import android.app.Activity
import android.content.Context
import com.cynotor.home.settings.ui.SettingsRouter
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput

internal class OpenEnergyIQAddTariffCommandListener(
    private val settingsRouter: SettingsRouter,
    private val getActivity: () -> Activity?,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "openEnergyIQAddTariff",
) {

    override fun onInvoke() {
        // The activity is fetched on each call. If getActivity returns null, this cast throws
        // instead of opening settings.
        val context = getActivity() as Context
        settingsRouter.openEnergyIqSettings(context, EnergyIqSettingsDestination.SHOW_TARIFFS)
    }
}
