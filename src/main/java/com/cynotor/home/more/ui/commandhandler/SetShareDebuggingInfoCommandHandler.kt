/*
 * Handles the web app's "setShareDebuggingInfo" message by writing the received flag straight to
 * the analytics collection setting. The get-settings handler reports that same setting back as
 * shareDebuggingInfoEnabled.
 */
package com.cynotor.home.more.ui.commandhandler

import com.cynotor.common.analytics.domain.repository.AppAnalyticsSettingsRepository
import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.cynotor.webview.ui.commandhandler.WebAppCommandHandlerNoResponse

internal class SetShareDebuggingInfoCommandHandler(
    private val appAnalyticsSettingsRepository: AppAnalyticsSettingsRepository,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase,
) : WebAppCommandHandlerNoResponse<SetShareDebuggingInfoCommandHandler.ShareDebuggingInfoPayload>(
    bindWebAppMessageUseCase = bindWebAppMessageUseCase,
    messageName = "setShareDebuggingInfo",
    inputType = SetShareDebuggingInfoCommandHandler.ShareDebuggingInfoPayload::class.java
) {
    override fun handle(input: ShareDebuggingInfoPayload) = setShareDebuggingInfo(input.shareDebuggingInfoEnabled)

    private fun setShareDebuggingInfo(shareDebuggingInfoEnabled: Boolean) {
        appAnalyticsSettingsRepository.setCollectionEnabled(shareDebuggingInfoEnabled)
    }

    internal class ShareDebuggingInfoPayload {
        /**
         * Stays false until the decoded input sets it.
         */
        var shareDebuggingInfoEnabled: Boolean = false
    }
}
