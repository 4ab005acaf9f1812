/*
 * Clears pending analytics traces in two places, first the startup profiler's traces and then the
 * web view analytics repository's, and returns nothing.
 */
package com.cynotor.common.analytics.domain.usecase

import com.cynotor.common.domain.repository.WebViewAnalyticsRepository
import com.cynotor.common.util.StartupProcessProfiler

class CancelAnalyticsTracesUseCase(
    private val startupProcessProfiler: StartupProcessProfiler,
    private val webViewAnalyticsRepository: WebViewAnalyticsRepository
) {

    fun cancelTraces() {
        startupProcessProfiler.clearTraces()
        webViewAnalyticsRepository.clear()
    }
}
