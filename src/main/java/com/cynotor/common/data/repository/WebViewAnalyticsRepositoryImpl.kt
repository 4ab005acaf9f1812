/*
 * Keeps Firebase Performance timers for web-view events, one per event and screen pair, and
 * finishes them on demand. getEventTimer creates and registers a timer; runWithEventTimer later
 * removes it, tags and stops it, and hands it to the caller's block. Two flags gate this:
 * startTracking stops timers from being finished, and stopTracking makes isTracking report true.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.model.EventTimer
import com.cynotor.common.domain.repository.WebViewAnalyticsRepository
import com.cynotor.webview.domain.model.MeasurableEvent
import com.cynotor.webview.domain.model.MeasurableEventScreen
import java.util.Locale
import com.google.firebase.perf.FirebasePerformance

class WebViewAnalyticsRepositoryImpl(private val performance: FirebasePerformance) :
    WebViewAnalyticsRepository {
    val measurableEvents = mutableMapOf<Pair<MeasurableEvent, MeasurableEventScreen>, EventTimer>()

    override fun getEventTimer(
        event: MeasurableEvent,
        screen: MeasurableEventScreen
    ): EventTimer {
        // The trace name joins the lowercase event and screen names, so LOAD on HOME gives
        // load_home; calling again for the same pair replaces the stored timer.
        val timer =
            EventTimer(
                performance.newTrace(
                    "${event.name.lowercase(Locale.ROOT)}_${screen.name.lowercase(Locale.ROOT)}"
                )
            )
        measurableEvents[event to screen] = timer

        return timer
    }

    private var hasTrackedColdStart = false
    private var skipColdStartTracking = false

    override fun isTracking(): Boolean = hasTrackedColdStart

    /**
     * Drops pending timers but leaves both flags unchanged.
     */
    override fun clear() {
        measurableEvents.clear()
    }

    override fun startTracking() {
        skipColdStartTracking = true
    }

    fun shouldSkipColdStartTracking(): Boolean {
        return skipColdStartTracking
    }

    override fun stopTracking() {
        hasTrackedColdStart = true
    }

    override fun runWithEventTimer(
        event: MeasurableEvent,
        screen: MeasurableEventScreen,
        doWithEventTimer: EventTimer.() -> Unit
    ) {
        // Because the timer is removed, a second call for the same pair, or a call with no
        // registered timer, does nothing.
        if (!shouldSkipColdStartTracking()) {
            measurableEvents.remove(event to screen)?.let {
                it.setAttribute("screen", screen.name.lowercase(Locale.ROOT))
                it.stop()
                it.doWithEventTimer()
            }
        }
    }
}
