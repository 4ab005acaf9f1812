/*
 * Splits webview analytics between two repositories. Tracking state and event timers come from the
 * webview repository, while user properties and logged events go to the general analytics
 * repository. sendEvent starts the timer for an event and screen pair. sendTimedEvent hands that
 * pair's timer to a callback, which logs a Loaded action carrying the timer's duration.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.domain.model.EventTimer
import com.cynotor.common.domain.repository.WebViewAnalyticsRepository
import com.cynotor.common.util.toCamelCase
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen

class WebViewAnalyticsInteractorImpl(
    private val webViewAnalyticsRepository: WebViewAnalyticsRepository,
    private val analyticsRepository: AnalyticsRepository
) : WebViewAnalyticsInteractor {

    override fun setUserProperty(property: UserProperty) = analyticsRepository.setUserProperty(property)

    override fun clearData() = webViewAnalyticsRepository.startTracking()

    override fun flushData() = webViewAnalyticsRepository.stopTracking()

    override fun isTrackingEnabled(): Boolean = webViewAnalyticsRepository.isTracking()

    override fun sendEvent(event: MeasurableEvent, screen: MeasurableEventScreen) {
        // Only starts the timer for this event and screen. Nothing is logged here.
        webViewAnalyticsRepository.getEventTimer(event, screen).start()
    }

    override fun sendTimedEvent(event: MeasurableEvent, screen: MeasurableEventScreen) {
        webViewAnalyticsRepository.runWithEventTimer(event, screen) { timer ->
            handleLoadedTimer(screen, event, timer)
        }
    }

    override fun trackEvent(
        event: AnalyticsEventAction,
        screen: MeasurableEventScreen,
        value: AnalyticsValue?,
        label: String?,
        customParameters: List<Pair<String, AnalyticsValue>>
    ) {
        // The category is taken from the screen, so every tracked event is filed under its
        // screen's analytics category.
        analyticsRepository.logEventWithParameters(event, screen.analyticsCategory, value, label, customParameters)
    }

    /**
     * Logs a Loaded action with the timer duration as a double value and the event name, passed
     * through toCamelCase, as its label. No custom parameters are sent.
     */
    private fun handleLoadedTimer(screen: MeasurableEventScreen, event: MeasurableEvent, timer: EventTimer) = trackEvent(
        AnalyticsEventAction.Loaded,
        screen,
        AnalyticsValue.DoubleAnalyticsValue(timer.duration),
        event.name.toCamelCase()
    )
}
