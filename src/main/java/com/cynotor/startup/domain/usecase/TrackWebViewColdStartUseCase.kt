package com.cynotor.startup.domain.usecase

import com.cynotor.common.domain.model.DeepLinkingNavigationIntention

/**
 * Abstracts the triggering of the cold start performance tracking.
 */
interface TrackWebViewColdStartUseCase {
    /**
     * Pass null for a launch without a deep link.
     */
    fun trackWebViewColdStart(deeplink: DeepLinkingNavigationIntention?)
}
