/*
 * Crashlytics helpers. One adds a one-letter priority and the tag to a log line. The other records
 * an info message as a non-fatal exception.
 */
@file:JvmName("CrashlyticsExtensionsKt")

package com.cynotor.common.util

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val NO_DATA = -1
private const val HOME_ID_KEY = "homeId"
private const val ROOM_ID_KEY = "roomId"
private const val SERVER_ADDRESS_KEY = "serverAddress"

fun FirebaseCrashlytics.logWithLevel(
    level: Int,
    tag: String,
    message: String
) {
    // For example, Log.WARN with tag "Net" and message "slow" logs "W: Net: slow". A priority
    // outside the five mapped ones gets "?".
    log("${
        when (level) {
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }
    }: $tag: $message")
}

fun FirebaseCrashlytics.logInfo(message: String) = recordException(CrashlyticsInfoLog(message))
