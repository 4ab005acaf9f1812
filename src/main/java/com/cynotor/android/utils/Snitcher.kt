package com.cynotor.android.utils

import android.util.Log
import com.cynotor.common.util.logWithLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logging and non-fatal reporting facade. An instance is an immutable choice of outputs: logcat,
 * the crash reporter (breadcrumb logs) and the local log file. With no output chosen, messages go
 * to logcat, and exceptions also go to the crash reporter as non-fatals.
 */
class Snitcher private constructor(private val outputs: Int) {

    val logger: Snitcher get() = this

    fun logger(): Snitcher = this

    fun toLogcat() = Snitcher(outputs or LOGCAT)

    fun toRemote() = Snitcher(outputs or REMOTE)

    fun toFile() = Snitcher(outputs or FILE)

    /** [message] is a [String.format] pattern when [args] are given. */
    fun log(priority: Int, tag: String, message: String?, vararg args: Any?) {
        val text = if (args.isEmpty() || message == null) message.orEmpty() else message.format(*args)
        if (outputs == 0 || outputs and LOGCAT != 0) Log.println(priority, tag, text)
        if (outputs and REMOTE != 0) crashlytics()?.logWithLevel(priority, tag, text)
        if (outputs and FILE != 0) localLog?.invoke("$tag: $text")
    }

    fun log(priority: Int, message: String?) = log(priority, TAG, message)

    fun log(tag: String, message: String?) = log(Log.DEBUG, tag, message)

    fun log(message: String?) = log(Log.DEBUG, TAG, message)

    fun log(message: String?, t: Throwable?) = log(Log.WARN, TAG, withStackTrace(message, t))

    fun info(message: String?) = log(Log.INFO, TAG, message)

    fun info(tag: String, message: String?) = log(Log.INFO, tag, message)

    /** Logs an error; [t] is also recorded as a non-fatal unless only other outputs were chosen. */
    fun logError(tag: String, message: String?, t: Throwable?) {
        log(Log.ERROR, tag, withStackTrace(message, t))
        if (t == null || (outputs != 0 && outputs and REMOTE == 0)) return
        val crashlytics = crashlytics() ?: return
        // Network and TLS failures are expected on phones: a breadcrumb, not a report.
        if (CrashlyticsLogHelper.isIgnoredException(t)) crashlytics.logWithLevel(Log.ERROR, tag, t.message.orEmpty())
        else crashlytics.recordException(t)
    }

    fun logError(message: String?, t: Throwable?) = logError(TAG, message, t)

    fun logException(t: Throwable) = logError(TAG, t.message, t)

    fun logException(message: String?, t: Throwable) = logError(TAG, message, t)

    private fun withStackTrace(message: String?, t: Throwable?) =
        listOfNotNull(message, t?.let { Log.getStackTraceString(it) }).joinToString("\n")

    companion object {
        private const val TAG = "Snitcher"
        private const val LOGCAT = 1
        private const val REMOTE = 2
        private const val FILE = 4
        private val default = Snitcher(0)

        /** Receives the lines for the local log file; the file logger sets it when it starts. */
        @JvmStatic
        @Volatile
        var localLog: ((String) -> Unit)? = null

        @JvmStatic
        fun getInstance() = default

        @JvmStatic
        fun builder() = default

        @JvmStatic
        fun start() = default

        @JvmStatic
        fun get() = default

        @JvmStatic
        fun instance() = default

        /** Null while Firebase is not initialised (no FirebaseApp in this process). */
        private fun crashlytics(): FirebaseCrashlytics? =
            try {
                FirebaseCrashlytics.getInstance()
            } catch (e: IllegalStateException) {
                null
            }
    }
}
