/*
 * Starts cold-start performance tracking. It asks ShouldTrackInitialLaunchUseCase whether to
 * track, then either clears the analytics data or starts the startup trace and sends four
 * launch-duration events for the home screen. It flushes the data at the end.
 */
package com.cynotor.startup.domain.usecase

import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen

class TrackWebViewColdStartUseCaseImpl(
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
    private val shouldTrackInitialLaunchUseCase: ShouldTrackInitialLaunchUseCase,
    private val startupProcessProfiler: StartupProcessProfiler
) : TrackWebViewColdStartUseCase {
    override fun trackWebViewColdStart(deeplink: DeepLinkingNavigationIntention?) {
        // Any non-null deep link counts as a non-home target, so every deep-link launch skips
        // tracking.
        val startedFromDeepLinkToNonHomeActivity = deeplink != null

        if (!shouldTrackInitialLaunchUseCase.shouldTrackInitialLaunch(startedFromDeepLinkToNonHomeActivity)) {
            // On the skip path the data is cleared, no trace is started and no events are sent.
            webViewAnalyticsInteractor.clearData()
            return
        }

        // The profiler trace is started before any event is sent.
        startupProcessProfiler.startStartupProcessTrace()
        webViewAnalyticsInteractor.sendEvent(
            MeasurableEvent.LAUNCH_UNTIL_ALL_WIDGETS_OPENABLE_DURATION_IN_SECONDS,
            MeasurableEventScreen.HOME_SCREEN
        )
        webViewAnalyticsInteractor.sendEvent(
            MeasurableEvent.LAUNCH_UNTIL_HOME_SHOWN_DURATION_IN_SECONDS,
            MeasurableEventScreen.HOME_SCREEN
        )
        webViewAnalyticsInteractor.sendEvent(
            MeasurableEvent.LAUNCH_UNTIL_UI_READY_DURATION_IN_SECONDS,
            MeasurableEventScreen.HOME_SCREEN
        )
        webViewAnalyticsInteractor.sendEvent(
            MeasurableEvent.LAUNCH_UNTIL_WEBAPP_READY_DURATION_IN_SECONDS,
            MeasurableEventScreen.HOME_SCREEN
        )
        // Flushing is the last step, done after all four sendEvent calls.
        webViewAnalyticsInteractor.flushData()
    }
}
