/*
 * Webview analytics contract covering user properties, controlling and querying tracking, starting
 * and completing timed measurable events, and logging actions against a screen.
 */
package com.cynotor.common.domain.interactor

import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen

interface WebViewAnalyticsInteractor {
    fun setUserProperty(property: UserProperty)
    fun clearData()
    fun flushData()
    fun isTrackingEnabled(): Boolean
    fun sendEvent(event: MeasurableEvent, screen: MeasurableEventScreen)
    fun sendTimedEvent(event: MeasurableEvent, screen: MeasurableEventScreen)
    /**
     * The defaults let callers pass only an event and a screen. Value and label are then null and
     * no custom parameters are sent.
     */
    fun trackEvent(
        event: AnalyticsEventAction,
        screen: MeasurableEventScreen,
        value: AnalyticsValue? = null,
        label: String? = null,
        customParameters: List<Pair<String, AnalyticsValue>> = emptyList()
    )
}
