/*
 * Formats each log record as its bare message plus a newline.
 */
package com.cynotor.android.logging

import java.util.logging.Formatter
import java.util.logging.LogRecord

class BaseFileLoggerFormatter : Formatter() {
    override fun format(record: LogRecord): String {
        return "${record.message}\n"
    }
}
