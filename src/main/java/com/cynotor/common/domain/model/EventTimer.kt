/*
 * Wraps a Firebase Performance trace and records its own wall-clock start and stop times beside
 * it, so the duration in seconds can be read while the trace runs or after it stops.
 */
package com.cynotor.common.domain.model

import android.util.Log
import com.google.firebase.perf.metrics.Trace
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.util.logTag
import com.cynotor.common.util.millisToSeconds
import com.cynotor.common.util.nowMillis

data class EventTimer(private val trace: Trace) {

    /**
     * Before start this is 0.0; between start and stop it measures up to now; after stop, from
     * start to end.
     */
    val duration: Double
        get() {
            val start = startTime ?: return DEFAULT_DURATION

            val end = endTime ?: run {
                return (nowMillis() - start).millisToSeconds()
            }

            return (end - start).millisToSeconds()
        }

    private var startTime: Long? = null
    private var endTime: Long? = null

    fun setAttribute(attribute: String, value: String) {
        trace.putAttribute(attribute, value)
    }

    fun start() {
        Snitcher.getInstance().log(Log.DEBUG, logTag(), "Starting trace: ${trace.name}")
        startTime = nowMillis()
        trace.start()
    }

    fun stop() {
        Snitcher.getInstance().log(Log.DEBUG, logTag(), "Stopping trace: ${trace.name}")
        endTime = nowMillis()
        trace.stop()
    }

    companion object {

        private const val DEFAULT_DURATION = 0.0
    }
}
