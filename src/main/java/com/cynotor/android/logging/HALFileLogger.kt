/*
 * Logs geolocation settings and updates as wrapped JSON entries to an "hlog" file. The Sent,
 * Filtered and Failed helpers first stamp the update's processingResult, then hand it to
 * logUpdate. logUpdate timestamps the entry with the update's own timestamp.
 */
package com.cynotor.android.logging

import com.cynotor.android.location.LocationUtil
import com.cynotor.android.logging.model.LogEntryType
import com.cynotor.android.logging.model.LogEntryWrapper
import com.cynotor.android.logging.model.ProcessingResult
import com.cynotor.android.logging.model.ProcessingResultState
import com.cynotor.android.rest.model.GeolocationConfig
import com.cynotor.android.rest.model.GeolocationUpdate

object HALFileLogger : BaseFileLogger() {
    override val logName: String = "HAL"
    override val fileExtension: String = "hlog"
    /**
     * Split across two rotated files of 1000000 bytes each.
     */
    override val maxFileSize: Long = 2000000L

    fun logSettings(
        geolocationConfiguration: GeolocationConfig,
        timestamp: String
    ) {
        // Settings entries carry the caller's timestamp, not one from the payload.
        logAsync(LogEntryWrapper(LogEntryType.Settings, geolocationConfiguration, timestamp))
    }

    fun logUpdate(geolocationUpdate: GeolocationUpdate) {
        logAsync(LogEntryWrapper(LogEntryType.GeolocationFix, geolocationUpdate, geolocationUpdate.timestamp))
    }

    fun logSentUpdate(geolocationUpdate: GeolocationUpdate) {
        // Overwrites processingResult on the caller's object itself, which stays set after
        // logging.
        geolocationUpdate.processingResult = ProcessingResult(ProcessingResultState.Sent, null)
        logUpdate(geolocationUpdate)
    }

    fun logFilteredUpdate(geolocationUpdate: GeolocationUpdate) {
        geolocationUpdate.processingResult =
            ProcessingResult(
                ProcessingResultState.Filtered,
                geolocationUpdate.location?.let { LocationUtil.formatLocation(it) }
            )
        logUpdate(geolocationUpdate)
    }

    fun logFailedUpdate(geolocationUpdate: GeolocationUpdate, reason: String) {
        geolocationUpdate.processingResult =
            ProcessingResult(ProcessingResultState.Failed, reason)
        logUpdate(geolocationUpdate)
    }

}
