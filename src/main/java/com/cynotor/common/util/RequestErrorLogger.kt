package com.cynotor.common.util

import android.util.Log
import com.cynotor.android.utils.Snitcher

object RequestErrorLogger {
    /**
     * Log a request error using a variety of context information
     * @param requestName Name of the specific API call where the error occured. E.g. "getADRDetails()"
     * @param className Name of the class that made the request
     * @param t Exception that should be logged
     */
    fun logRequestError(requestName: String, className: String, t: Throwable) {
        // Reported remotely and logged locally at ERROR level. The message lists the failing call,
        // then one stack frame per line, then the localized message.
        Snitcher.start().toRemote().toFile().log(Log.ERROR, "RequestErrorLogger",
            "$requestName in $className failed.\n${t.stackTrace.joinToString("\n")}\n${t.localizedMessage}")
    }
}
