package com.cynotor.android.logging

object FileLogger : BaseFileLogger() {
    override val logName: String = "FileLog"
    override val fileExtension: String = "log"
    /**
     * Rotates between two files of 2,500,000 bytes each.
     */
    override val maxFileSize: Long = 5000000L
}
