package com.cynotor.home.skills.costforecasting.ui

import android.content.Context
import com.cynotor.home.settings.ui.SettingsRouter
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListenerNoInput
import rl.ValueProvider

/**
 * Opens EnergyIQ settings directly on the tariffs screen when the web app sends
 * "openEnergyIQAddTariff".
 */
internal class OpenEnergyIQAddTariffCommandListener(
    private val settingsRouter: SettingsRouter,
    private val getActivity: ValueProvider,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandListenerNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    commandId = "openEnergyIQAddTariff",
) {

    override fun onCommandReceived() {
        // The cast throws if the provided value is not a Context, so the provider must supply one
        // by the time the command arrives.
        val context = getActivity() as Context
        settingsRouter.openEnergyIqSettings(context, EnergyIqSettingsDestination.SHOW_TARIFFS)
    }
}
