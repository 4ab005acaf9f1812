/*
 * Handles the web app's "setShareAnalyticsData" message, whose input is decoded into
 * ShareAnalyticsDataPayload through the class passed to the base handler. It logs a GDPR consent
 * click event labelled "appAnalytics" and then stores the new analytics consent, so the event is
 * recorded before the consent changes. The get-settings handler reads this same consent back as
 * shareAnalyticsDataEnabled.
 */
package com.cynotor.home.more.ui.commandhandler

import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

internal class SetShareAnalyticsDataCommandHandler(
    private val analyticsRepository: AnalyticsRepository,
    private val consentRepository: GdprConsentRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponse<SetShareAnalyticsDataCommandHandler.ShareAnalyticsDataPayload>(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "setShareAnalyticsData",
    inputType = SetShareAnalyticsDataCommandHandler.ShareAnalyticsDataPayload::class.java
) {
    override fun handle(input: ShareAnalyticsDataPayload) = setShareAnalyticsData(input.shareAnalyticsDataEnabled)

    private fun setShareAnalyticsData(shareAnalyticsDataEnabled: Boolean) {
        analyticsRepository.logAutoEvent(
            AutoAnalytics.Settings.Clicked.GdprConsent(
                event_label = AnalyticsValue.StringAnalyticsValue("appAnalytics"),
                granted = AnalyticsValue.StringAnalyticsValue(shareAnalyticsDataEnabled.toString())
            )
        )
        consentRepository.updateConsent(shareAnalyticsDataEnabled)
    }

    /**
     * The class has a no-argument constructor and a mutable property, so it can be filled from the
     * input type passed to the base class. The property stays false unless the decoded input sets
     * it.
     */
    internal class ShareAnalyticsDataPayload {
        var shareAnalyticsDataEnabled: Boolean = false
    }
}
