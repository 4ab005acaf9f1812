/*
 * Fetches the service worker state page at ngsw/state inside the WebView and turns the text into a
 * Single result or into logs and analytics. Both entry points attach a debug listener, then
 * evaluate JavaScript that fetches the URL and posts the text back through webToMobile.debug.
 * requestServiceWorkerState hands the text to a Single, while reportServiceWorkerHealth logs it
 * and sends parsed analytics parameters. The private String extensions parse the report into
 * key-value pairs, a version and numbered task-queue entries for parseToParameters.
 */
package com.cynotor.webview.domain

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.util.logTag
import com.cynotor.webview.communication.domain.usecase.EvaluateJavascriptUseCase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit

class ServiceWorkerHealthTracker(
    tadoWebViewUrlBuilder: () -> TadoWebViewUrlBuilder,
    private val analyticsRepository: AnalyticsRepository,
    private val evaluateJavascriptUseCase: EvaluateJavascriptUseCase,
    private val attachDebugListener: ((String) -> Unit) -> Unit,
) {
    /**
     * Built once at construction by calling the builder factory and appending ngsw/state.
     */
    private val serviceWorkerStateUrl =
        tadoWebViewUrlBuilder().appendPath("ngsw/state", false).toString()

    /**
     * Each subscription runs a fresh check. If no debug text arrives within 5 seconds, the Single
     * fails with a timeout error.
     */
    fun requestServiceWorkerState(): Single<String> =
        Single.create<String> {
                runServiceWorkerStateCheck(it)
            }
            .timeout(5, TimeUnit.SECONDS)

    private fun runServiceWorkerStateCheck(it: SingleEmitter<String>) {
        // The listener is attached before the script runs so that the posted text can reach the
        // emitter.
        attachDebugListener { state -> onStateReceived(it, state) }
        evaluateJavascriptUseCase.evaluate(
            """
                fetch('$serviceWorkerStateUrl')
                  .then(response => response.text())
                  .then(text => webToMobile.debug(text))
            """
                .trimIndent()
        )
    }

    private fun onStateReceived(it: SingleEmitter<String>, state: String) {
        // Once the emitter has succeeded or been disposed, RxJava ignores any further onSuccess
        // calls.
        it.onSuccess(state)
    }

    /**
     * Keys are sanitized and those longer than 40 characters are dropped. The rest are sorted
     * alphabetically, then stably by length, so shorter keys fill the cap of 20 first, and
     * duplicate keys are kept. Example: "Task queue_1" becomes "Task_queue_1".
     */
    fun parseToParameters(
        report: String
    ): List<Pair<String, AnalyticsValue>> =
        (report.parseKeyValues() + report.parseVersion() + report.parseTaskQueues())
            .asSequence()
            .map(::toAnalyticsParameter)
            .filter(::isKeyWithinLimit)
            .sortedBy { it.first }
            .sortedBy { it.first.length }
            .take(20)
            .toList()

    private fun toAnalyticsParameter(
        pair: Pair<String, String>
    ): Pair<String, AnalyticsValue> {
        val (key, value) = pair
        // Every character outside ASCII letters and digits becomes an underscore, so "Last update
        // check" becomes "Last_update_check".
        return key.replace("[^a-zA-Z0-9]".toRegex(), "_") to AnalyticsValue.StringAnalyticsValue(value)
    }

    private fun isKeyWithinLimit(pair: Pair<String, AnalyticsValue>): Boolean =
        pair.first.length <= 40

    /**
     * Logs the full report at INFO, then sends a failed WEB_VIEW analytics event that carries the
     * parsed parameters.
     */
    private fun processServiceWorkerHealthReport(report: String) {
        Snitcher.getInstance()
            .log(
                Log.INFO,
                this.logTag(),
                "Loading WebView failed. Latest Service Worker state report\n========\n$report",
            )
        analyticsRepository.logEventWithParameters(
            event = AnalyticsEventAction.Failed,
            category = AnalyticsCategoriesEnum.WEB_VIEW,
            value = AnalyticsValue.StringAnalyticsValue("ServiceWorkerStateReport"),
            label = "LoadWebViewFailed",
            customParameters = parseToParameters(report),
        )
    }

    fun reportServiceWorkerHealth() {
        // Unlike requestServiceWorkerState, the text goes straight to
        // processServiceWorkerHealthReport, with no timeout.
        attachDebugListener(::processServiceWorkerHealthReport)
        evaluateJavascriptUseCase.evaluate(
            """
            fetch('$serviceWorkerStateUrl')
              .then(response => response.text())
              .then(text => webToMobile.debug(text))
            """
                .trimIndent()
        )
    }
}

private const val SERVICE_WORKER_HEALTH_REPORT_TIMEOUT_SECONDS = 5L

private const val TASK_QUEUE_KEY = "Task queue"


/**
 * Splits each line at its first ": ", so "Driver state: NORMAL (a: b)" yields ("Driver state",
 * "NORMAL (a: b)"). Lines without the separator or with a blank side are dropped.
 */
private fun String.parseKeyValues(): List<Pair<String, String>> =
    lines()
        .map { line -> line.split(": ", limit = 2) }
        .filter { parts -> parts.size == 2 }
        .map { parts -> parts[0].trim() to parts[1].trim() }
        .filter { (key, value) -> key.isNotEmpty() && value.isNotEmpty() }

// Numbers the "*" entries listed after the "Task queue:" header.
private fun String.parseTaskQueues(): List<Pair<String, String>> =
    this.splitSegments("Task queue:")
        .dropWhile { !it.startsWith("*") }
        .takeWhile { it.startsWith("*") }
        .withIndex().map { (index, value) -> "Task queue_${index + 1}" to value.removePrefix("*").trim() }
        .toList()

private val VERSION_REGEX = Regex("=== Version (\\w+) ===")
/**
 * Returns at most one pair, taken from the first line that matches VERSION_REGEX. "=== Version
 * abc123 ===" gives ("Version", "abc123").
 */
private fun String.parseVersion(): List<Pair<String, String>> {
    val version = lines().firstNotNullOfOrNull { VERSION_REGEX.find(it)?.groupValues?.get(1) }
    return if (version != null) listOf("Version" to version) else emptyList()
}

/**
 * Keeps the trimmed, non-blank lines after the first occurrence of part, and returns none when
 * part is absent.
 */
private fun String.splitSegments(part: String): Sequence<String> =
    split(part, limit = 2)
        .getOrElse(1) { "" }
        .lines()
        .asSequence()
        .map { it.trim() }
        .filter { it.isNotEmpty() }

/**
 * These values equal the 20-parameter and 40-character caps written as literals in
 * parseToParameters.
 */
internal const val MAX_NUMBER_OF_CUSTOM_FIREBASE_EVENT_PARAMETERS = 20

internal const val MAX_FIREBASE_KEY_LENGTH = 40
