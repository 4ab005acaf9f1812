/*
 * Turns the web app's trackPerformance messages into Firebase Performance traces. A start message
 * creates and starts a trace, keyed by its name in runningTraces. A stop message with the same
 * name removes that trace, copies any attributes and metrics onto it and stops it. Starts and
 * stops pair by name only. A stop with no running trace does nothing, and any action other than
 * the two constants is ignored.
 */
package com.cynotor.webview.ui.commandhandler

import com.cynotor.webview.communication.domain.usecase.BindWebAppMessageUseCase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.annotations.SerializedName

/**
 * Performance traces measured by the web app: "start" opens a trace under its name, "stop" closes
 * it with the attributes and metrics sent along.
 */
class TrackPerformanceCommandListener(
    private val performance: FirebasePerformance,
    bindWebAppMessageUseCase: BindWebAppMessageUseCase
) : WebAppCommandListener<TrackPerformanceCommandListener.TrackPerformancePayload>(
    bindWebAppMessageUseCase,
    "trackPerformance",
    TrackPerformancePayload::class.java
) {
    private val runningTraces = mutableMapOf<String, Trace>()

    override fun onReceive(payload: TrackPerformancePayload) {
        when (payload.action) {
            // getOrPut keeps the running trace when start repeats for the same name, so its start
            // time is not reset.
            ACTION_START -> runningTraces.getOrPut(payload.name) {
                performance.newTrace(payload.name).also { it.start() }
            }
            // Removing the trace before stopping it lets the same name start a fresh trace later.
            ACTION_STOP -> runningTraces.remove(payload.name)?.let { trace ->
                payload.attributes?.forEach { (key, value) -> trace.putAttribute(key, value) }
                payload.metrics?.forEach { (key, value) -> trace.putMetric(key, value) }
                trace.stop()
            }
        }
    }

    data class TrackPerformancePayload(
        @SerializedName("name")
        val name: String,
        @SerializedName("action")
        val action: String,
        @SerializedName("attributes")
        val attributes: Map<String, String>?,
        @SerializedName("metrics")
        val metrics: Map<String, Long>?
    )
}

private const val ACTION_START = "start"
private const val ACTION_STOP = "stop"
