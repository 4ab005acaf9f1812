/*
 * Builds the Energy IQ settings web URL by turning a destination into a path and passing it, with
 * a fullScreen parameter, to BuildEIQUrlUseCase.
 */
package com.cynotor.home.skills.costforecasting.domain.usecase

import com.cynotor.home.energysavings.consumption.domain.BuildEIQUrlUseCase
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination
import com.cynotor.webview.domain.TadoWebViewUrlBuilder

class GetEIQWebSettingsUrlUseCase(private val buildEIQUrlUseCase: BuildEIQUrlUseCase) {
    fun buildSettingsUrl(
        destination: EnergyIqSettingsDestination = EnergyIqSettingsDestination.MAIN_SCREEN,
        showFullScreen: Boolean = true
    ): String {
        // The when is exhaustive over the enum, so a new destination fails to compile until it
        // gets a path; with the defaults, MAIN_SCREEN gives settings/energy-iq.
        val path = when (destination) {
            EnergyIqSettingsDestination.MAIN_SCREEN -> "settings/energy-iq"
            EnergyIqSettingsDestination.SHOW_TARIFFS -> "settings/energy-iq/energy-tariffs"
            EnergyIqSettingsDestination.READINGS_OR_BILLS -> "settings/energy-iq/consumption-input"
        }
        return buildEIQUrlUseCase.buildUrl(path,
                mapOf("fullScreen" to TadoWebViewUrlBuilder.fullScreenValue(showFullScreen)))
    }
}
