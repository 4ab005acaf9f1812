package com.cynotor.android.logging

import com.cynotor.android.logging.model.SimpleLogEntry
import com.cynotor.android.utils.Snitcher

object FileLogger : BaseFileLogger() {
    override val logName: String = "FileLog"
    override val fileExtension: String = "log"
    /**
     * Rotates between two files of 2,500,000 bytes each.
     */
    override val maxFileSize: Long = 5000000L

    init {
        // From now on Snitcher's file output lands in this log.
        Snitcher.localLog = { message -> logAsync(SimpleLogEntry().apply { setMessage(message) }) }
    }
}
