/*
 * Records Firebase Performance traces and HTTP metrics while startup is running. Traces are keyed
 * by name and metrics by request id, each in its own concurrent map. Every start and stop checks
 * startupInProgress first and is skipped once finishStartup has cleared it. finishStartup stops
 * the StartupProcess trace before clearing the flag. finishHomeScreenStartup stops
 * HomeScreenInitializing before finishing. The named start/stop pairs pass fixed names to
 * startTrace and stopTrace, so a stop only acts on a trace started under the same name.
 */
package com.cynotor.common.util

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace
import com.cynotor.android.utils.Snitcher
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class for tracking the startup process progress until the home screen is initialized.
 * It's performing such operations as measuring traces of steps and measuring http requests duration.
 */
class StartupProcessProfiler(private val performance: FirebasePerformance) {

    /**
     * Starting the same name again replaces the map entry. Stopped traces stay in the map until
     * clearTraces.
     */
    private val traces = ConcurrentHashMap<String, Trace>()
    private val httpMetrics = ConcurrentHashMap<String, HttpMetric>()

    /**
     * Starts true, so recording runs from construction. Only finishStartup sets it false, and
     * nothing sets it back.
     */
    private val startupInProgress = AtomicBoolean(true)

    /**
     * Empties traces only; httpMetrics keeps its entries.
     */
    fun clearTraces() {
        traces.clear()
    }

    fun finishHomeScreenStartup() {
        stopTrace("HomeScreenInitializing")
        finishStartup()
    }

    fun stopRetrieveDevicesTrace() {
        stopTrace("RetrieveDevices")
    }

    fun stopRetrieveHomeDetailsTrace() {
        stopTrace("RetrieveHomeDetails")
    }

    fun stopRetrieveHomeIdAndUserEmailTrace() {
        stopTrace("RetrieveHomeIdAndUserEmail")
    }

    fun stopRetrieveInitialOAuthTokenTrace() {
        stopTrace("RetrieveInitialOAuthToken")
    }

    fun stopRetrieveInstallationsTrace() {
        stopTrace("RetrieveInstallations")
    }

    fun stopStartupProcessTrace() {
        stopTrace("StartupProcess")
    }

    fun stopWaitForLegacyRoomsTrace() {
        stopTrace("WaitForLegacyRooms")
    }

    /**
     * The order matters: the StartupProcess stop must run while the flag is still true, or
     * stopTrace would skip it.
     */
    fun finishStartup() {
        stopStartupProcessTrace()
        startupInProgress.set(false)
    }

    fun startHomeScreenTrace() {
        startTrace("HomeScreenInitializing")
    }

    /**
     * A later call with the same requestId replaces the stored metric.
     */
    fun startHttpMetric(requestId: String, url: String, httpMethod: String) {
        if (startupInProgress.get()) {
            Snitcher.start().log(Log.DEBUG, tag(), "Starting HTTP metric: $requestId")

            val httpMetric = performance.newHttpMetric(url, httpMethod)
            httpMetric.start()

            httpMetrics[requestId] = httpMetric
        }
    }

    fun startRetrieveDevicesTrace() {
        startTrace("RetrieveDevices")
    }

    fun startRetrieveHomeDetailsTrace() {
        startTrace("RetrieveHomeDetails")
    }

    fun startRetrieveHomeIdAndUserEmailTrace() {
        startTrace("RetrieveHomeIdAndUserEmail")
    }

    fun startRetrieveInitialOAuthTokenTrace() {
        startTrace("RetrieveInitialOAuthToken")
    }

    fun startRetrieveInstallationsTrace() {
        startTrace("RetrieveInstallations")
    }

    fun startStartupProcessTrace() {
        startTrace("StartupProcess")
    }

    fun startTrace(traceName: String) {
        if (startupInProgress.get()) {
            Snitcher.start().log(Log.DEBUG, tag(), "Starting trace: $traceName")

            performance.newTrace(traceName).apply {
                start()
                traces[traceName] = this
            }
        }
    }

    fun startWaitForLegacyRoomsTrace() {
        startTrace("WaitForLegacyRooms")
    }

    /**
     * Adds no check of its own; the startup check happens inside startHttpMetric.
     */
    fun startHttpMetricChecked(requestId: String, url: String, httpMethod: String) {
        startHttpMetric(requestId, url, httpMethod)
    }

    /**
     * An unknown requestId is only logged. A stopped metric stays in httpMetrics.
     */
    fun stopHttpMetric(requestId: String, responseCode: Int) {
        if (startupInProgress.get()) {
            Snitcher.start().log(Log.DEBUG, tag(), "Stopping HTTP metric: $requestId")

            val httpMetric = httpMetrics[requestId]
            if (httpMetric != null) {
                httpMetric.setHttpResponseCode(responseCode)
                httpMetric.stop()
            }
        }
    }

    /**
     * A name never started, or started after startup ended, finds no entry and only logs.
     */
    fun stopTrace(traceName: String) {
        if (startupInProgress.get()) {
            Snitcher.start().log(Log.DEBUG, tag(), "Stopping trace: $traceName")

            traces[traceName]?.stop()
        }
    }

    fun stopHttpMetricChecked(requestId: String, responseCode: Int) {
        stopHttpMetric(requestId, responseCode)
    }
}
