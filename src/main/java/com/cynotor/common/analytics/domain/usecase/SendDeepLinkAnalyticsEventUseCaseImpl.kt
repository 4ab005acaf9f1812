/*
 * Reports a deep link by wrapping the URL text in a string analytics value and logging it through
 * the repository as the automatic deep-link-loaded event.
 */
package com.cynotor.common.analytics.domain.usecase

import com.cynotor.common.analytics.domain.constants.AutoAnalytics
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

class SendDeepLinkAnalyticsEventUseCaseImpl(
    private val analyticsRepository: AnalyticsRepository
) : SendDeepLinkAnalyticsEventUseCase {

    override fun sendDeepLinkEvent(deepLinkUrl: String) {
        analyticsRepository.logAutoEvent(
            AutoAnalytics.DeepLink.Loaded.DeepLink(AnalyticsValue.StringAnalyticsValue(deepLinkUrl))
        )
    }
}
