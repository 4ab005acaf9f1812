/*
 * Serializes type, payload and timestamp with Gson as JSON followed by a comma.
 */
package com.cynotor.android.logging.model

import com.google.gson.GsonBuilder

class LogEntryWrapper(
    private val type: LogEntryType,
    private val payload: Any,
    private val timestamp: String
) : LogEntry {
    override fun toJson(): String = GsonBuilder().create().toJson(this) + ","
}
