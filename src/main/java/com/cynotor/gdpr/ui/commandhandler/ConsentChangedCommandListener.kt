/*
 * Handles the web app's consentChanged message. The base listener binds the message and decodes it
 * into GdprConsentChangedPayload, then onReceive logs an analytics event and stores the new
 * consent. Analytics collection is switched on before logging, whatever the granted flag says.
 */
package com.cynotor.gdpr.ui.commandhandler

import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandListener

internal class ConsentChangedCommandListener(
    private val analyticsRepository: AnalyticsRepository,
    private val gdprConsentRepository: GdprConsentRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<ConsentChangedCommandListener.GdprConsentChangedPayload>(
    bindWebAppMessageUseCase,
    "consentChanged",
    ConsentChangedCommandListener.GdprConsentChangedPayload::class.java
) {

    override fun onReceive(payload: GdprConsentChangedPayload) {
        // Switched on first so that this event is logged even when consent is refused.
        analyticsRepository.setCollectionEnabled(true)
        analyticsRepository.logAutoEvent(
            event = AutoAnalytics.Settings.Clicked.GdprConsent(
                event_label = AnalyticsValue.StringAnalyticsValue(payload.origin),
                granted = AnalyticsValue.StringAnalyticsValue(payload.analyticsGranted.toString())
            )
        )
        // Saved after logging; the repository drops it if no user e-mail is known yet.
        gdprConsentRepository.updateConsent(payload.analyticsGranted)
    }

    data class GdprConsentChangedPayload(
        val analyticsGranted: Boolean,
        val origin: String
    )
}
