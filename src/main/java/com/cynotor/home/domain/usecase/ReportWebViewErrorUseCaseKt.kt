@file:JvmName("ReportWebViewErrorUseCaseKt")

package com.cynotor.home.domain.usecase

import android.webkit.ConsoleMessage

/**
 * Alias for formatConsoleMessage, e.g. "boom (app.js:12)".
 */
fun ConsoleMessage.describe() = this.formatConsoleMessage()

/**
 * Create a formatted console message including source id and message with line number.
 */
fun ConsoleMessage.formatConsoleMessage() =
    "${this.message()} (${this.sourceId()}:${this.lineNumber()})"
