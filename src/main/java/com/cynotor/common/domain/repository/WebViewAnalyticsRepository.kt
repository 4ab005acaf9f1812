/*
 * Hands out an EventTimer per measurable event and screen, either returned directly or passed to a
 * callback by runWithEventTimer, and starts, stops and reports tracking; clear() comes from
 * Repository.
 */
package com.cynotor.common.domain.repository

import com.cynotor.common.domain.model.EventTimer
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen

interface WebViewAnalyticsRepository :
    Repository {
    fun getEventTimer(event: MeasurableEvent, screen: MeasurableEventScreen): EventTimer
    fun runWithEventTimer(
        event: MeasurableEvent, screen: MeasurableEventScreen,
        doWithEventTimer: (EventTimer) -> Unit
    )

    fun startTracking()
    fun stopTracking()
    fun isTracking(): Boolean
}
