/*
 * Declares one call that reports a deep link URL as an analytics event.
 */
package com.cynotor.common.analytics.domain.usecase

interface SendDeepLinkAnalyticsEventUseCase {

    fun sendDeepLinkEvent(deepLinkUrl: String)
}
