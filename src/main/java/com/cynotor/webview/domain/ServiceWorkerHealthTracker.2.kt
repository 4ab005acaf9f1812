package com.cynotor.webview.domain

private const val SERVICE_WORKER_HEALTH_REPORT_TIMEOUT_SECONDS = 5L

private const val TASK_QUEUE_KEY = "Task queue"


/**
 * Splits each line at the first ": " only, so a value may itself contain ": ". Lines without it,
 * or with an empty key or value after trimming, are dropped. "State: running" gives ("State",
 * "running").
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
private fun String.parseVersion(): List<Pair<String, String>> {
    // The first matching line wins, and the version must be word characters only.
    val version = lines().firstNotNullOfOrNull { VERSION_REGEX.find(it)?.groupValues?.get(1) }
    return if (version != null) listOf("Version" to version) else emptyList()
}

/**
 * Keeps only the text after the first occurrence of part, as trimmed non-blank lines. If part is
 * absent, the sequence is empty.
 */
private fun String.splitSegments(part: String): Sequence<String> =
    split(part, limit = 2)
        .getOrElse(1) { "" }
        .lines()
        .asSequence()
        .map { it.trim() }
        .filter { it.isNotEmpty() }

internal const val MAX_NUMBER_OF_CUSTOM_FIREBASE_EVENT_PARAMETERS = 20

internal const val MAX_FIREBASE_KEY_LENGTH = 40
