package com.cynotor.home.settings.ui

import android.content.Context

import com.cynotor.assistant.alexa.domain.usecase.OpenAlexaAppOrPlayStoreListingUseCase
import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

class SettingsRouterImpl(
    private val openAlexaAppOrPlayStoreListing: OpenAlexaAppOrPlayStoreListingUseCase,
    private val analyticsRepository: AnalyticsRepository,
) : SettingsRouter {
    /**
     * The click is logged before the launch, so it is recorded even if opening the app or store
     * then fails.
     */
    override fun openAlexaAppOrStore(activityContext: Context) {
        analyticsRepository.logAutoEvent(
            AutoAnalytics.AppToAppLinking.Clicked.AmazonAlexa(),
        )

        openAlexaAppOrPlayStoreListing.execute(activityContext)
    }
}
