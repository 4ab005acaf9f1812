/*
 * Answers the web app's "getAnalyticsDataSettings" message by reading two settings and sending
 * them back as a separate "onAnalyticsDataSettings" message. execute builds the payload and passes
 * it to the send use case, so the reply never goes through the handler's own return value. The
 * payload's debugging flag comes from the analytics collection setting, and its analytics flag
 * comes from the stored GDPR consent.
 */
package com.cynotor.home.more.ui.commandhandler

import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponseNoInput

internal class GetAnalyticsDataSettingsCommandHandler(
    private val appAnalyticsSettingsRepository: AppAnalyticsSettingsRepository,
    private val consentRepository: GdprConsentRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponseNoInput(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "getAnalyticsDataSettings"
) {
    override fun execute() {
        // Both values are read again on every message, so the web app gets the current state
        // rather than a cached one.
        val payload = buildPayload()
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "onAnalyticsDataSettings",
            payload = payload
        )
    }

    private fun buildPayload(): AnalyticsDataSettingsPayload {
        val payload = AnalyticsDataSettingsPayload(
            shareDebuggingInfoEnabled = appAnalyticsSettingsRepository.isCollectionEnabled(),
            // A consent that was never given counts as not shared
            shareAnalyticsDataEnabled = consentRepository.getConsent().analyticsConsent ?: false,
        )
        return payload
    }

    data class AnalyticsDataSettingsPayload(
        val shareDebuggingInfoEnabled: Boolean,
        val shareAnalyticsDataEnabled: Boolean
    )
}
