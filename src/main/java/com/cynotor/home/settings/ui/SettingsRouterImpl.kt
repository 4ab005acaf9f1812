/*
 * Carries out settings navigation from an activity context. Opening Alexa first logs an auto
 * analytics click event and then hands off to a use case that opens the Alexa app or its store
 * listing. Opening Energy IQ settings builds a web settings URL for the given destination and
 * starts the web-view activity with that URL.
 */
package com.cynotor.home.settings.ui

import android.content.Context

import com.cynotor.assistant.alexa.domain.usecase.OpenAlexaAppOrPlayStoreListingUseCase
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.home.skills.costforecasting.domain.model.EnergyIqSettingsDestination
import com.cynotor.home.skills.costforecasting.domain.usecase.GetEIQWebSettingsUrlUseCase
import com.cynotor.webview.ui.TadoWebViewActivity

class SettingsRouterImpl(
    private val openAlexaAppOrPlayStoreListing: OpenAlexaAppOrPlayStoreListingUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val getEIQWebSettingsUrlUseCase: GetEIQWebSettingsUrlUseCase,
) : SettingsRouter {
    override fun openAlexaAppOrStore(activityContext: Context) {
        // The event is logged before the hand-off, so the click is recorded whichever target ends
        // up opening.
        analyticsRepository.logAutoEvent(
            AutoAnalytics.AppToAppLinking.Clicked.AmazonAlexa(),
        )

        openAlexaAppOrPlayStoreListing.execute(activityContext)
    }

    override fun openEnergyIqSettings(activityContext: Context, destination: EnergyIqSettingsDestination) {
        // The URL depends on the destination, so each Energy IQ settings page opens through the
        // same web-view activity.
        val url = getEIQWebSettingsUrlUseCase.buildSettingsUrl(destination)
        activityContext.startActivity(TadoWebViewActivity.createIntent(activityContext, url))
    }
}
